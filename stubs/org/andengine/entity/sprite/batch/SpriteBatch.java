// Stand-in for AndEngine (stubs/): counts the draws up to its capacity, draws nothing.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {
	private final int mCapacity;
	private int mIndex;

	public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
		mCapacity = pCapacity;
	}

	public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRotation, float pRed, float pGreen, float pBlue, float pAlpha) {
		if(mIndex >= mCapacity) {
			throw new IllegalStateException("This SpriteBatch is full (capacity " + mCapacity + ").");
		}
		mIndex++;
	}

	public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRed, float pGreen, float pBlue, float pAlpha) {
		draw(pTextureRegion, pX, pY, pWidth, pHeight, 0, pRed, pGreen, pBlue, pAlpha);
	}

	/**
	 * Empty, so the count is never cleared and later draws keep filling toward the capacity;
	 * AndEngine's submit resets the index to zero.
	 */
	public void submit() {
	}

	public int getIndex() { return mIndex; }
}
