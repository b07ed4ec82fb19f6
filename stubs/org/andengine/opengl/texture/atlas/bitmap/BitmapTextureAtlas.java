// Stand-in for AndEngine (stubs/): an atlas is its size and a loaded flag; nothing goes to a GPU.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlas implements ITexture {
	int mWidth;
	int mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Sets the flag at once; AndEngine only queues the texture here and loads it to hardware later
	 * on the GL thread.
	 */
	@Override
	public void load() { mLoadedToHardware = true; }

	@Override
	public void unload() { mLoadedToHardware = false; }

	@Override
	public boolean isLoadedToHardware() { return mLoadedToHardware; }

	public void clearRegionBorders(ITextureRegion... pTextureRegions) {
	}
}
