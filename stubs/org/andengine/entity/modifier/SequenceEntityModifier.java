// Stand-in for AndEngine (stubs/): runs its modifiers one after another, passing on left-over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mEntityModifierListener;
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;
	private boolean mStarted, mFinished;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * An empty array is accepted here and the sequence finishes on its first update; AndEngine's
	 * sequence modifier throws IllegalArgumentException when it is given no modifiers.
	 */
	public SequenceEntityModifier(IEntityModifierListener pEntityModifierListener, IEntityModifier... pEntityModifiers) {
		mEntityModifierListener = pEntityModifierListener;
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if(mFinished) {
			return 0;
		}
		if(!mStarted) {
			mStarted = true;
			if(mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pEntity);
			}
		}
		float secondsLeft = pSecondsElapsed;
		while(mCurrentIndex < mEntityModifiers.length) {
			IEntityModifier entityModifier = mEntityModifiers[mCurrentIndex];
			secondsLeft -= entityModifier.onUpdate(secondsLeft, pEntity);
			if(!entityModifier.isFinished()) {
				return pSecondsElapsed - secondsLeft;
			}
			mCurrentIndex++;
		}
		mFinished = true;
		if(mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pEntity);
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mCurrentIndex = 0;
		mStarted = false;
		mFinished = false;
		for(IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
