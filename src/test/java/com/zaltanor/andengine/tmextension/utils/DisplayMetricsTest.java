/*
 * Checks camera sizes from the runner's display before and after a rotation, and the truncation of
 * the derived width.
 */
package com.zaltanor.andengine.tmextension.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zaltanor.andengine.tmextension.utils.DisplayMetrics.DisplayFixedSide;

@RunWith(RobolectricTestRunner.class)
public class DisplayMetricsTest {

	private static DisplayMetrics metrics(final int pLargeSide, final int pSmallSide) {
		final Display display = ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return new DisplayMetrics(display, pLargeSide, pSmallSide, DisplayFixedSide.HEIGHT);
	}

	private static void assertSize(final int pWidth, final int pHeight, final DisplayMetrics pMetrics) {
		assertEquals(pWidth + " x " + pHeight, pMetrics.getWidth() + " x " + pMetrics.getHeight());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void heightIsTheLargeSideInPortraitAndTheSmallSideAfterRotating() {
		final DisplayMetrics metrics = metrics(1280, 800);
		// xhdpi doubles 360 x 640 dp to 720 x 1280 px; portrait fixes the height at 1280, and the
		// width is 1280 x 720 / 1280 = 720.
		assertSize(720, 1280, metrics);
		RuntimeEnvironment.setQualifiers("+land");
		// Lets pending main-looper work run so the rotation is in place before the next read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// Landscape fixes the height at 800; 800 x 1280 / 720 = 1422.2, cut to 1422.
		assertSize(1422, 800, metrics);
	}

	@Test
	public void widthFollowsTheAspectRatioTruncated() {
		// The runner's default 320 x 470 display is portrait: 640 x 320 / 470 = 435.7, cut to 435.
		assertSize(435, 640, metrics(640, 400));
	}
}
