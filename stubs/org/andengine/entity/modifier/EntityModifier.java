// Stand-in for AndEngine (stubs/): moves a value from start to end over a duration, linear unless eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	/**
	 * No listeners are kept or called here; AndEngine's entity modifiers notify their listeners
	 * when they start and finish.
	 */
	protected EntityModifier(float pDuration, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	/** Applies the value at pPercentage (0 is the start value, 1 the end value). */
	protected abstract void onSetValue(IEntity pEntity, float pPercentage);

	protected static float getValue(float pFrom, float pTo, float pPercentage) {
		return pPercentage >= 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if(mFinished) {
			return 0;
		}
		if(!mStarted) {
			mStarted = true;
			onSetValue(pEntity, 0);
		}
		float secondsLeft = mDuration - mSecondsElapsed;
		if(pSecondsElapsed >= secondsLeft) {
			mSecondsElapsed = mDuration;
			mFinished = true;
			onSetValue(pEntity, 1);
			return Math.max(secondsLeft, 0);
		}
		mSecondsElapsed += pSecondsElapsed;
		onSetValue(pEntity, mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
