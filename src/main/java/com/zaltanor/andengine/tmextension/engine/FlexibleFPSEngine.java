package com.zaltanor.andengine.tmextension.engine;

import android.os.SystemClock;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

/**
 * Engine held to a number of updates per second. An update that comes sooner than one frame after
 * the last waits out the rest of the frame, and the scene then moves by the whole frame's time.
 */
public class FlexibleFPSEngine extends Engine {

	private long mFrameLengthNanoseconds;

	public FlexibleFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		setFramesPerSecond(pFramesPerSecond);
	}

	/**
	 * The new rate holds from the next update.
	 */
	public void setFramesPerSecond(final int pFramesPerSecond) {
		mFrameLengthNanoseconds = 1000000000L / pFramesPerSecond;
	}

	@Override
	public void onUpdate(final long pNanosecondsElapsed) {
		final long waitNanoseconds = mFrameLengthNanoseconds - pNanosecondsElapsed;
		if (waitNanoseconds > 0) {
			SystemClock.sleep(waitNanoseconds / 1000000L);
			super.onUpdate(mFrameLengthNanoseconds);
		} else {
			super.onUpdate(pNanosecondsElapsed);
		}
	}
}
