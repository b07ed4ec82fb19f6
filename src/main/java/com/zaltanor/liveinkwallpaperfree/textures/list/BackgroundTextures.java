/*
 * Holds the single paper background in a 1024 by 1024 atlas, or 512 by 512 at divisor 2, in
 * RGB_565, which has no alpha channel. The getter loads it on first use and returns the same
 * region every time.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * 
 * Background backgrounds that are used.
 * 
 */

public class BackgroundTextures {
	
	MainWallpaperService mService;

	private BitmapTextureAtlas mBackgroundTextureAtlas;
	private ITextureRegion mBackgroundTextureRegion;

	public BackgroundTextures(MainWallpaperService service, int div, String prefix) {

		// assign service to local service holder
		mService = service;

		// initialize background
		mBackgroundTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 1024 / div, 1024 / div, BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The jpg is placed at 0,0 and fills the atlas from its top-left corner.
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTextureAtlas, service, "gfx/art_" + prefix + "/background/paperj.jpg", 0, 0);

	}

	public ITextureRegion getBackgroundTextureRegion() {
		if (!mBackgroundTextureAtlas.isLoadedToHardware()) {
			// Loading goes through the engine's texture manager, not the atlas's own load call,
			// which is why mService is kept.
			mService.getEngine().getTextureManager().loadTexture(mBackgroundTextureAtlas);
		}

		return mBackgroundTextureRegion;
	}

}
