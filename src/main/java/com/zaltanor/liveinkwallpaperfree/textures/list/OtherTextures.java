/*
 * Loads the 4 x 4 sparrow sprite sheet into its own atlas, 512 x 512 divided by resolutionDivisor.
 * The getter loads the atlas through the engine's texture manager on first use, and unloadSparrow
 * frees it.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class OtherTextures {
	
	MainWallpaperService mService;
	
	private BitmapTextureAtlas mSparowTextureAtlas;
	private ITiledTextureRegion mSparowTextureRegion;
	
	public OtherTextures(MainWallpaperService pService, int resolutionDivisor, String resolutionGroup) {
		this.mService = pService;
		
		mSparowTextureAtlas = new BitmapTextureAtlas(this.mService.getTextureManager(), 512 / resolutionDivisor, 512 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Splits the image into 4 columns by 4 rows, giving 16 tiles; the 0 offsets stay 0 for any
		// nonzero divisor.
		mSparowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSparowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/other/sparrow.png", 0 / resolutionDivisor, 0 / resolutionDivisor, 4, 4);
		
	}

	public ITiledTextureRegion getSparrowTextureRegion() {
		// Loads through the engine's texture manager rather than the atlas's own load(), and only
		// when the atlas is not already on hardware.
		if (!mSparowTextureAtlas.isLoadedToHardware()) mService.getEngine().getTextureManager().loadTexture(mSparowTextureAtlas);
		return mSparowTextureRegion;
	}
	
	public void unloadSparrow() {
		mSparowTextureAtlas.unload();
	}
	
}
