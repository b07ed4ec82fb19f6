// Stand-in for AndEngine (stubs/): a random point inside a rectangle given by its centre and size.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter implements IParticleEmitter {
	private final float mCenterX, mCenterY, mWidth, mHeight;

	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(float[] pOffset) {
		pOffset[0] = mCenterX - mWidth / 2 + (float) Math.random() * mWidth;
		pOffset[1] = mCenterY - mHeight / 2 + (float) Math.random() * mHeight;
	}
}
