/*
 * Drives a FlexibleFPSEngine whose scene records each update's seconds, checking both how long an
 * update blocks and how far the scene moves.
 */
package com.zaltanor.andengine.tmextension.engine;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlexibleFPSEngineTest {

	private float mSceneAdvance;

	/** Updates pEngine pSinceLast ms after the last update; asserts the wait and the scene's advance. */
	private void assertUpdate(final FlexibleFPSEngine pEngine, final long pSinceLast, final long pWait, final long pAdvance) {
		// Uptime is read around the update, so the exact equality needs the sleep to move that
		// clock by just the slept milliseconds.
		final long start = SystemClock.uptimeMillis();
		pEngine.onUpdate(pSinceLast * 1000000L);
		assertEquals(pWait, SystemClock.uptimeMillis() - start);
		assertEquals(pAdvance / 1000f, mSceneAdvance, 1e-6f);
	}

	@Test
	public void updatesComingTooSoonWaitOutTheFrame() {
		final FlexibleFPSEngine engine = new FlexibleFPSEngine(new EngineOptions(true, null, new RatioResolutionPolicy(720, 1280), new Camera(0, 0, 720, 1280)), 20);
		engine.setScene(new Scene() {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				mSceneAdvance = pSecondsElapsed;
			}
		});
		// At 20 per second a frame is 50 ms: 10 ms after the last update, 40 ms are slept and the
		// scene moves 50.
		assertUpdate(engine, 10, 40, 50);
		// 80 ms exceeds the frame, so there is no wait and the scene moves by the real 80.
		assertUpdate(engine, 80, 0, 80);
		engine.setFramesPerSecond(50);
		// At 50 per second the frame is 20 ms: 10 are slept and 20 moved.
		assertUpdate(engine, 10, 10, 20);
	}
}
