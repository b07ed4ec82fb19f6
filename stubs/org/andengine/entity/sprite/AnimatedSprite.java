// Stand-in for AndEngine (stubs/): steps its current tile on updates, wrapping; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private float mFrameSeconds, mSecondsElapsed;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/**
	 * The current tile is kept here; AndEngine's animate restarts from the first frame.
	 */
	public void animate(long pFrameDurationEach) {
		mFrameSeconds = pFrameDurationEach / 1000f;
		mSecondsElapsed = 0;
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(mFrameSeconds > 0) {
			mSecondsElapsed += pSecondsElapsed;
			int frames = (int) (mSecondsElapsed / mFrameSeconds);
			mSecondsElapsed -= frames * mFrameSeconds;
			mCurrentTileIndex = (mCurrentTileIndex + frames) % mTileCount;
		}
	}
}
