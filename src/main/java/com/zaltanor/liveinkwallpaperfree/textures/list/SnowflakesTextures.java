/*
 * Gives each of eight snowflake images its own small atlas, 64 x 64 divided by resolutionDivisor,
 * so each flake can be loaded to the GPU separately. The constructor only builds atlases and
 * regions, placing each image at its atlas origin, and then clears region borders pairwise by
 * matching index. getSnowflakeTextureRegion picks one flake by index and loads only that flake's
 * atlas the first time it is requested.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class SnowflakesTextures {

	MainWallpaperService mService;
	
	/**
	 * Index i here pairs with index i in the region array; both the constructor and the getter
	 * rely on that pairing.
	 */
	private BitmapTextureAtlas[] mSnowflakeTextureAtlas = new BitmapTextureAtlas[8];
	/**
	 * The array's runtime type is TextureRegion[], so anything stored in it must be a
	 * TextureRegion, or Java throws ArrayStoreException.
	 */
	private ITextureRegion[] mSnowflakeTextureRegion = new TextureRegion[8];
	
	public SnowflakesTextures(MainWallpaperService pService, int resolutionDivisor, String resolutionGroup) {
		this.mService = pService;
		
		// Integer division makes the atlas 32 x 32 at divisor 2 and 21 x 21 at divisor 3; a
		// divisor of 0 throws ArithmeticException here.
		this.mSnowflakeTextureAtlas[0] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[1] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[2] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[3] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[4] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[5] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[6] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSnowflakeTextureAtlas[7] = new BitmapTextureAtlas(this.mService.getTextureManager(), 64 / resolutionDivisor, 64 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Every flake sits at 0,0 in its own atlas; 0 / resolutionDivisor is still 0 for any
		// nonzero divisor.
		this.mSnowflakeTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[0], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_01.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[1], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_02.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[2], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_03.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[3], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_04.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[4], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_05.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[5], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_06.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[6], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_07.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		this.mSnowflakeTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSnowflakeTextureAtlas[7], pService, "gfx/art_" + resolutionGroup + "/snow/snowflake_08.png", 0 / resolutionDivisor, 0 / resolutionDivisor);
		
		// Uses the atlas array's length for both arrays, so the two must stay the same size and be
		// fully filled before this loop.
		for (int i=0; i<mSnowflakeTextureAtlas.length; i++) mSnowflakeTextureAtlas[i].clearRegionBorders(mSnowflakeTextureRegion[i]);
		
	}
	
	/**
	 * index must be 0 to 7, or the array access throws ArrayIndexOutOfBoundsException before any
	 * loading happens.
	 */
	public ITextureRegion getSnowflakeTextureRegion(int index) {
		// Loads through the engine's texture manager only when this flake's atlas is not yet on
		// hardware; the other seven atlases are left as they are.
		if (!mSnowflakeTextureAtlas[index].isLoadedToHardware()) mService.getEngine().getTextureManager().loadTexture(mSnowflakeTextureAtlas[index]);
		return mSnowflakeTextureRegion[index];
	}	
	
}
