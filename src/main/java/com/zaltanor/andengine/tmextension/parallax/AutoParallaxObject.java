package com.zaltanor.andengine.tmextension.parallax;

/**
 * ParallaxObject whose value moves by its change per second on every update.
 */
public class AutoParallaxObject extends ParallaxObject {

	private final float mParallaxChangePerSecond;

	public AutoParallaxObject(final float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
	}
}
