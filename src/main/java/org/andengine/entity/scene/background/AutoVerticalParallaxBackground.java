/*
 * Vertical parallax background that moves its own parallax value on every update, so the layers
 * scroll steadily without the caller calling setParallaxValue.
 */
package org.andengine.entity.scene.background;

public class AutoVerticalParallaxBackground extends VerticalParallaxBackground {
	
	private float mParallaxChangePerSecond;
	
	public AutoVerticalParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond=pParallaxChangePerSecond;
	}
	
	public void setParallaxChangePerSecond(float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond=pParallaxChangePerSecond;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		// The step scales with frame time, so the speed per second holds at any frame rate; a rate
		// of 20 over a 0.5 second frame adds 10.
		mParallaxValue+=mParallaxChangePerSecond*pSecondsElapsed;
	}	
}
