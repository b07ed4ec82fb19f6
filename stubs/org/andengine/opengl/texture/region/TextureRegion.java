// Stand-in for AndEngine (stubs/): a region is only its size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private float mTextureWidth;
	private final float mTextureHeight;

	/**
	 * Texture and position are dropped; AndEngine uses them for UVs.
	 */
	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	@Override
	public float getWidth() { return mTextureWidth; }

	@Override
	public float getHeight() { return mTextureHeight; }

	@Override
	public void setTextureWidth(float pTextureWidth) { mTextureWidth = pTextureWidth; }
}
