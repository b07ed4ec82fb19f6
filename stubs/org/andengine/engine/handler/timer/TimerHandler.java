// Stand-in for AndEngine (stubs/): fires once, or every pTimerSeconds when auto-reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mFired;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if(mAutoReset) {
			mSecondsElapsed += pSecondsElapsed;
			while(mSecondsElapsed >= mTimerSeconds) {
				mSecondsElapsed -= mTimerSeconds;
				mTimerCallback.onTimePassed(this);
				// A period of zero or less fires once per update in this stub; AndEngine's loop
				// has no such stop.
				if(mTimerSeconds <= 0) {
					break;
				}
			}
		} else if(!mFired) {
			mSecondsElapsed += pSecondsElapsed;
			if(mSecondsElapsed >= mTimerSeconds) {
				mFired = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFired = false;
	}
}
