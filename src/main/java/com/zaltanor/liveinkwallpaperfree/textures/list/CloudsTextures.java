/*
 * Holds four cloud images, each in its own RGBA atlas sized to the image and divided by the
 * resolution divisor, with its region at the same array index. The constructor builds atlases and
 * regions without loading them. getCloudsTextureRegion loads one atlas on demand, while
 * unloadClouds frees all four at once, so a later getter call reloads only the cloud it asks for.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * 
 * Background clouds textures.
 * 
 */

public class CloudsTextures {

	// background clouds
	private BitmapTextureAtlas[] mCloudsTextureAtlas = new BitmapTextureAtlas[4];
	/**
	 * Region slot i belongs to atlas slot i; indices 0 to 3 match the ids in
	 * BackgroundCloudsSpritesheets.
	 */
	private ITextureRegion[] mCloudsTextureRegion = new TextureRegion[4];

	public CloudsTextures(MainWallpaperService service, int div, String prefix) {

		// initialize clouds
		mCloudsTextureAtlas[0] = new BitmapTextureAtlas(service.getTextureManager(), 256 / div, 176 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// At divisor 2 this atlas is 101 by 53, since 202 / 2 = 101 and 106 / 2 = 53.
		mCloudsTextureAtlas[1] = new BitmapTextureAtlas(service.getTextureManager(), 202 / div, 106 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloudsTextureAtlas[2] = new BitmapTextureAtlas(service.getTextureManager(), 246 / div, 128 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloudsTextureAtlas[3] = new BitmapTextureAtlas(service.getTextureManager(), 220 / div, 100 / div, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Files clouds0001 to clouds0004 go to slots 0 to 3, each placed at 0,0 for either
		// divisor.
		mCloudsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCloudsTextureAtlas[0], service, "gfx/art_" + prefix + "/background_objects/clouds0001.png", 0 / div, 0 / div);
		mCloudsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCloudsTextureAtlas[1], service, "gfx/art_" + prefix + "/background_objects/clouds0002.png", 0 / div, 0 / div);
		mCloudsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCloudsTextureAtlas[2], service, "gfx/art_" + prefix + "/background_objects/clouds0003.png", 0 / div, 0 / div);
		mCloudsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCloudsTextureAtlas[3], service, "gfx/art_" + prefix + "/background_objects/clouds0004.png", 0 / div, 0 / div);

		// clearRegionBorders runs only here, once per atlas with its own region; the getter below
		// does not repeat it after a load.
		mCloudsTextureAtlas[0].clearRegionBorders(mCloudsTextureRegion[0]);
		mCloudsTextureAtlas[1].clearRegionBorders(mCloudsTextureRegion[1]);
		mCloudsTextureAtlas[2].clearRegionBorders(mCloudsTextureRegion[2]);
		mCloudsTextureAtlas[3].clearRegionBorders(mCloudsTextureRegion[3]);
	}

	/**
	 * number must be 0 to 3, or ArrayIndexOutOfBoundsException is thrown; the atlas is loaded only
	 * if it is not already on the hardware.
	 */
	public ITextureRegion getCloudsTextureRegion(int number) {
		if (!mCloudsTextureAtlas[number].isLoadedToHardware()) {
			mCloudsTextureAtlas[number].load();
		}

		return mCloudsTextureRegion[number];
	}


	public void unloadClouds() {

		// Calls unload on all four atlases without checking whether each one was loaded.
		for (int i = 0; i < mCloudsTextureAtlas.length; i++) {
			mCloudsTextureAtlas[i].unload();
		}
	}

}
