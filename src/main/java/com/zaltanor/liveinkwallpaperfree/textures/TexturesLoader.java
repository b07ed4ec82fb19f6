/*
 * Builds every texture library with one shared size divisor and asset folder prefix, then lets the
 * caller free the atlases that the preferences leave hidden. The constructor passes the same pair
 * to all nine libraries, so every atlas size and asset path agrees. unloadTextures needs a fully
 * built loader and only unloads; the getters shown in the libraries load an atlas again when it is
 * not on the hardware.
 */
package com.zaltanor.liveinkwallpaperfree.textures;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;
import com.zaltanor.liveinkwallpaperfree.preferences.PreferencesContainer;
import com.zaltanor.liveinkwallpaperfree.textures.list.BackgroundObjectsTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.BackgroundTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.CloudsTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.FlashlightsTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.ForegroundBambooTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.ForegroundTreeTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.OtherTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.SnowflakesTextures;
import com.zaltanor.liveinkwallpaperfree.textures.list.WaterObjectsTextures;

/**
 * Class that creates the texture libraries and unloads textures that are not used.
 * 
 */
public class TexturesLoader {
	/**
	 * Every atlas width and height is divided by this value, for example a 346-pixel side becomes
	 * 173 at 2.
	 */
	public int mResolutionDivisor;

	public BackgroundObjectsTextures mBackgroundObjectsTextures;
	public BackgroundTextures mBackgroundTextures;
	public CloudsTextures mCloudsTextures;
	public FlashlightsTextures mFlashlightsTextures;
	public ForegroundBambooTextures mForegroundBambooTextures;
	public ForegroundTreeTextures mForegroundTreeTextures;
	public OtherTextures mOtherTextures;
	public SnowflakesTextures mSnowflakesTextures;
	public WaterObjectsTextures mWaterObjectsTextures;
	

	/**
	 * isLowResolution sets both the divisor and the folder, so half-size atlases are filled from
	 * images under gfx/art_ldpi.
	 */
	public TexturesLoader(MainWallpaperService service, boolean isLowResolution) {
		String prefix;

		// init texture libraries prepare for loading all resources
		if (isLowResolution) {
			// At 2, a 256 by 210 atlas becomes 128 by 105.
			mResolutionDivisor = 2;
			prefix = "ldpi";
		} else {
			mResolutionDivisor = 1;
			prefix = "hdpi";
		}

		// Each library builds its atlases and regions in its own constructor, and unloadTextures
		// calls into them, so all nine must exist first.
		mBackgroundObjectsTextures = new BackgroundObjectsTextures(service, mResolutionDivisor, prefix);
		mBackgroundTextures = new BackgroundTextures(service, mResolutionDivisor, prefix);
		mCloudsTextures = new CloudsTextures(service, mResolutionDivisor, prefix);
		mFlashlightsTextures = new FlashlightsTextures(service, mResolutionDivisor, prefix);
		mForegroundBambooTextures = new ForegroundBambooTextures(service, mResolutionDivisor, prefix);
		mForegroundTreeTextures = new ForegroundTreeTextures(service, mResolutionDivisor, prefix);
		mOtherTextures = new OtherTextures(service, mResolutionDivisor, prefix);
		mSnowflakesTextures = new SnowflakesTextures(service, mResolutionDivisor, prefix);
		mWaterObjectsTextures = new WaterObjectsTextures(service, mResolutionDivisor, prefix);

	}

	public void unloadTextures(PreferencesContainer p) {

		// unload main interface objects that are invisible too
		if (p.world_objects_close.equals("no")) {
			mForegroundBambooTextures.unloadBamboo();
			mForegroundTreeTextures.unloadTree();
			mForegroundTreeTextures.unloadFlowers();
			mForegroundTreeTextures.unloadSnow();

		} else if (p.world_objects_close.equals("bamboo")) {
			mForegroundTreeTextures.unloadTree();
			mForegroundTreeTextures.unloadFlowers();
			mForegroundTreeTextures.unloadSnow();

		} else if (p.world_objects_close.equals("tree")) {
			mForegroundBambooTextures.unloadBamboo();
			mForegroundTreeTextures.unloadFlowers();
			mForegroundTreeTextures.unloadSnow();

		} else if (p.world_objects_close.equals("flowers")) {
			mForegroundBambooTextures.unloadBamboo();
			mForegroundTreeTextures.unloadSnow();

		} else if (p.world_objects_close.equals("snow")) {
			mForegroundBambooTextures.unloadBamboo();
			mForegroundTreeTextures.unloadFlowers();
		}

		// unload unused background objects
		if (!p.world_objects_sky_sparrow) {
			mOtherTextures.unloadSparrow();
		}
		
		if (!p.world_objects_sky_clouds) {
			mCloudsTextures.unloadClouds();
		}

		if (!p.world_objects_sky_orb) {
			mBackgroundObjectsTextures.unloadOrb();
		}
		
		
	}

}
