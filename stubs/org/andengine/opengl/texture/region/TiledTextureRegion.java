// Stand-in for AndEngine (stubs/): a region of equal tiles; width and height give one tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTexture, pTextureX, pTextureY, pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() { return mTileCount; }
}
