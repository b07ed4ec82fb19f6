// Stand-in for AndEngine (stubs/): a colour of float components from 0 to 1.
package org.andengine.util.color;

public class Color {
	/**
	 * These components are final here, while AndEngine's Color can be changed through setters.
	 */
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public Color(Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }
}
