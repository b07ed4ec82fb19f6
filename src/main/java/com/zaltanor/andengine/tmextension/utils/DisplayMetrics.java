package com.zaltanor.andengine.tmextension.utils;

import android.view.Display;

/**
 * Camera size for a display: the fixed side takes the large side in portrait and the small side in
 * landscape, and the other side follows the display's aspect ratio. Each call reads the display
 * again, so the same object follows a rotation. Only the height is ever fixed.
 */
public class DisplayMetrics {

	public enum DisplayFixedSide {
		HEIGHT
	}

	private final Display mDisplay;
	private final int mLargeSide;
	private final int mSmallSide;

	public DisplayMetrics(final Display pDisplay, final int pLargeSide, final int pSmallSide, final DisplayFixedSide pFixedSide) {
		mDisplay = pDisplay;
		mLargeSide = pLargeSide;
		mSmallSide = pSmallSide;
	}

	public boolean isLandscape() {
		return mDisplay.getWidth() > mDisplay.getHeight();
	}

	public int getHeight() {
		return isLandscape() ? mSmallSide : mLargeSide;
	}

	public int getWidth() {
		return (int) ((long) getHeight() * mDisplay.getWidth() / mDisplay.getHeight());
	}
}
