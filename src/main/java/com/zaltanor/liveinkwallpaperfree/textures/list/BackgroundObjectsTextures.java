/*
 * Holds the sky orb and ten background object images, each in its own RGBA atlas sized to that
 * image and divided by the resolution divisor. The constructor creates the atlases and places
 * every asset as a region at the top-left corner, but never calls load. The getters load an atlas
 * on first request and return its region, and unloadOrb frees the orb so a later
 * getOrbTextureRegion call loads it again. Index i in the region array always belongs to atlas i.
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
 * Background orb and background objects.
 * 
 */

public class BackgroundObjectsTextures {

	/**
	 * Kept from the constructor; none of the methods shown here read it.
	 */
	MainWallpaperService mService;
	
	// background objects
	private BitmapTextureAtlas[] mBackObjTextureAtlas = new BitmapTextureAtlas[10];
	/**
	 * Parallel to the atlas array: slot i holds the region placed on atlas i, for slots 0 to 9.
	 */
	private ITextureRegion[] mBackObjTextureRegion = new ITextureRegion[10];

	private BitmapTextureAtlas mOrbTextureAtlas;
	private ITextureRegion mOrbTextureRegion;

	/**
	 * div divides every atlas dimension, and prefix chooses the art_ folder under gfx for every
	 * asset path.
	 */
	public BackgroundObjectsTextures(MainWallpaperService service, int div, String prefix) {

		// assign service to local service holder
		mService = service;
		
		// The orb atlas is 128 by 128 at divisor 1 and 64 by 64 at divisor 2.
		mOrbTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 128 / div, 128 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mOrbTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mOrbTextureAtlas, service, "gfx/art_" + prefix + "/background/orb.png", 0, 0);

		// Sizes follow each image, so slot 7 is 454 by 146 at divisor 1 and 227 by 73 at divisor
		// 2.
		mBackObjTextureAtlas[0] = new BitmapTextureAtlas(service.getTextureManager(), 238 / div, 346 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[1] = new BitmapTextureAtlas(service.getTextureManager(), 256 / div, 210 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[2] = new BitmapTextureAtlas(service.getTextureManager(), 512 / div, 186 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[3] = new BitmapTextureAtlas(service.getTextureManager(), 234 / div, 240 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[4] = new BitmapTextureAtlas(service.getTextureManager(), 256 / div, 214 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[5] = new BitmapTextureAtlas(service.getTextureManager(), 256 / div, 240 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[6] = new BitmapTextureAtlas(service.getTextureManager(), 316 / div, 256 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[7] = new BitmapTextureAtlas(service.getTextureManager(), 454 / div, 146 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[8] = new BitmapTextureAtlas(service.getTextureManager(), 256 / div, 180 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackObjTextureAtlas[9] = new BitmapTextureAtlas(service.getTextureManager(), 204 / div, 256 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Files background0001 to background0010 go to slots 0 to 9; 0 / div is zero for either
		// divisor, so each image sits at 0,0.
		mBackObjTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[0], service, "gfx/art_" + prefix + "/background_objects/background0001.png", 0 / div, 0 / div);
		mBackObjTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[1], service, "gfx/art_" + prefix + "/background_objects/background0002.png", 0 / div, 0 / div);
		mBackObjTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[2], service, "gfx/art_" + prefix + "/background_objects/background0003.png", 0 / div, 0 / div);
		mBackObjTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[3], service, "gfx/art_" + prefix + "/background_objects/background0004.png", 0 / div, 0 / div);
		mBackObjTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[4], service, "gfx/art_" + prefix + "/background_objects/background0005.png", 0 / div, 0 / div);
		mBackObjTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[5], service, "gfx/art_" + prefix + "/background_objects/background0006.png", 0 / div, 0 / div);
		mBackObjTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[6], service, "gfx/art_" + prefix + "/background_objects/background0007.png", 0 / div, 0 / div);
		mBackObjTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[7], service, "gfx/art_" + prefix + "/background_objects/background0008.png", 0 / div, 0 / div);
		mBackObjTextureRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[8], service, "gfx/art_" + prefix + "/background_objects/background0009.png", 0 / div, 0 / div);
		mBackObjTextureRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackObjTextureAtlas[9], service, "gfx/art_" + prefix + "/background_objects/background0010.png", 0 / div, 0 / div);

		// Pairs atlas i with region i for all ten slots, in the same order as the arrays.
		for (int i = 0; i < mBackObjTextureAtlas.length; i++) {
			mBackObjTextureAtlas[i].clearRegionBorders(mBackObjTextureRegion[i]);
		}

	}

	/**
	 * Loads only when the atlas is not on the hardware, so repeated calls load once and a call
	 * after unloadOrb reloads it.
	 */
	public ITextureRegion getOrbTextureRegion() {
		if (!mOrbTextureAtlas.isLoadedToHardware()) {
			mOrbTextureAtlas.load();
		}

		return mOrbTextureRegion;
	}
	
	/**
	 * number must be 0 to 9, as in BackgroundObjectsSpritesheets; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ITextureRegion getBackObjTextureRegion(int number) {
		if (!mBackObjTextureAtlas[number].isLoadedToHardware()) {
			mBackObjTextureAtlas[number].load();
			// On a load, clearRegionBorders runs again for this slot only, after load and before
			// the region is returned.
			mBackObjTextureAtlas[number].clearRegionBorders(mBackObjTextureRegion[number]);
		}

		return mBackObjTextureRegion[number];
	}

	/**
	 * The orb is the only atlas this class can unload; the ten object atlases stay as loaded.
	 */
	public void unloadOrb() {
		mOrbTextureAtlas.unload();
	}


}
