/*
 * Builds the texture atlases and regions for the river scene: one fog image, one wave image and
 * three river-object images, each read from "gfx/art_" plus the given folder plus
 * "/river_objects/". Every atlas size is a base pixel size divided by the resolution divisor, so
 * the same images can be used at reduced size. The constructor only creates atlases and regions.
 * Each getter uploads its atlas to hardware the first time it is asked for and then returns the
 * matching region.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class WaterObjectsTextures {
	
	MainWallpaperService mService;
	/**
	 * Three separate atlases, one per river-object image; atlas i always pairs with region i in
	 * the array below.
	 */
	BitmapTextureAtlas[] mRiverObjectsTextureAtlas=new BitmapTextureAtlas[3];
	ITextureRegion[] mRiverObjectsTextureRegion=new ITextureRegion[3];

	BitmapTextureAtlas mWaterWaveTextureAtlas;
	ITextureRegion mWaterWaveTextureRegion;

	BitmapTextureAtlas mWaterFogTextureAtlas;
	ITextureRegion mWaterFogTextureRegion;

	public WaterObjectsTextures(MainWallpaperService aService, int pResolutionDivisor, String pResFolder) {
		
		mService = aService;

		// Sizes use integer division, so a divisor of 2 gives a 16 by 128 atlas; a divisor of 0
		// throws ArithmeticException before any atlas is made.
		mWaterFogTextureAtlas = new BitmapTextureAtlas(aService.getTextureManager(),
				32/pResolutionDivisor,
				256/pResolutionDivisor,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image is placed at the atlas origin, so it must fit within the reduced atlas size.
		mWaterFogTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mWaterFogTextureAtlas, aService, "gfx/art_"+pResFolder+"/river_objects/river.png", 0,0);

		mWaterWaveTextureAtlas = new BitmapTextureAtlas(aService.getTextureManager(),
				512/pResolutionDivisor,
				64/pResolutionDivisor,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mWaterWaveTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mWaterWaveTextureAtlas, aService, "gfx/art_"+pResFolder+"/river_objects/wave.png", 0,0);


		mRiverObjectsTextureAtlas[0] = new BitmapTextureAtlas(aService.getTextureManager(),
				128/pResolutionDivisor,
				80/pResolutionDivisor,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mRiverObjectsTextureAtlas[1] = new BitmapTextureAtlas(aService.getTextureManager(),
				90/pResolutionDivisor,
				74/pResolutionDivisor,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mRiverObjectsTextureAtlas[2] = new BitmapTextureAtlas(aService.getTextureManager(),
				128/pResolutionDivisor,
				118/pResolutionDivisor,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// 0 divided by any nonzero divisor is 0, so each object image also sits at its atlas
		// origin.
		mRiverObjectsTextureRegion[0]=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mRiverObjectsTextureAtlas[0], aService, "gfx/art_"+pResFolder+"/river_objects/river_objects0001.png", 0/pResolutionDivisor,0/pResolutionDivisor);
		mRiverObjectsTextureRegion[1]=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mRiverObjectsTextureAtlas[1], aService, "gfx/art_"+pResFolder+"/river_objects/river_objects0002.png", 0/pResolutionDivisor,0/pResolutionDivisor);
		mRiverObjectsTextureRegion[2]=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mRiverObjectsTextureAtlas[2], aService, "gfx/art_"+pResFolder+"/river_objects/river_objects0003.png", 0/pResolutionDivisor,0/pResolutionDivisor);

		// Relies on both arrays having the same length and pairing by index.
		for (int i=0; i<mRiverObjectsTextureAtlas.length; i++) {
			mRiverObjectsTextureAtlas[i].clearRegionBorders(mRiverObjectsTextureRegion[i]);
		}

	}

	/**
	 * Loads lazily: the first call uploads the atlas, and later calls skip the upload because
	 * isLoadedToHardware then reports true.
	 */
	public ITextureRegion getWaterFogTextureRegion() {
		if (!mWaterFogTextureAtlas.isLoadedToHardware()) {
			mWaterFogTextureAtlas.load();
		}
		
		return mWaterFogTextureRegion;
	}
	
	public ITextureRegion getWaterWaveTextureRegion() {
		if (!mWaterWaveTextureAtlas.isLoadedToHardware()) {
			mWaterWaveTextureAtlas.load();
		}
		
		return mWaterWaveTextureRegion;
	}
	

	/**
	 * Valid indexes are 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public ITextureRegion getWaterObjectsTextureRegion(int i) {
		if (!mRiverObjectsTextureAtlas[i].isLoadedToHardware()) {
			mRiverObjectsTextureAtlas[i].load();
		}
		return mRiverObjectsTextureRegion[i];
	}
}
