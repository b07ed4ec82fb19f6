// Stand-in for AndEngine (stubs/): restarts its modifier whenever it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		float secondsLeft = pSecondsElapsed;
		do {
			float secondsUsed = mEntityModifier.onUpdate(secondsLeft, pEntity);
			secondsLeft -= secondsUsed;
			if(!mEntityModifier.isFinished()) {
				break;
			}
			mEntityModifier.reset();
			if(secondsUsed <= 0) {
				break;
			}
		} while(secondsLeft > 0);
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() { return false; }

	@Override
	public void reset() { mEntityModifier.reset(); }
}
