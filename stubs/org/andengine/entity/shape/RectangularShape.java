// Stand-in for AndEngine (stubs/): the size shared by Sprite and Rectangle, drawn as nothing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public abstract class RectangularShape extends Entity implements IAreaShape {
	private final float mWidth, mHeight;

	protected RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * getScaleX(); }
	public float getHeightScaled() { return mHeight * getScaleY(); }
}
