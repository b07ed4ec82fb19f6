package com.zaltanor.andengine.tmextension.parallax;

/**
 * ParallaxComposite whose value moves by its change per second on every update.
 */
public class AutoParallaxComposite extends ParallaxComposite {

	private final float mParallaxChangePerSecond;

	public AutoParallaxComposite(final float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
	}
}
