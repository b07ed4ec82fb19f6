/*
 * Builds three texture atlases for the tree art, the flower overlays and the snow overlays. Each
 * asset image comes from the art folder chosen by resolutionGroup and goes at a fixed pixel
 * offset, and both the offsets and the atlas sizes are divided by resolutionDivisor. The
 * constructor only lays out regions and never calls load. Each getter loads its atlas the first
 * time it finds isLoadedToHardware false, then returns the atlas or its regions, so callers need
 * not load anything first. The three unload methods free one atlas each, and a later getter call
 * can load it again.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ForegroundTreeTextures {
	
	/**
	 * Service passed to the constructor; its only use here is supplying the texture manager when
	 * the three atlases are created.
	 */
	MainWallpaperService mService;
	/**
	 * Holds the tree and branch images at 1964 x 712 full size; every size and offset is
	 * integer-divided by resolutionDivisor, so divisor 2 gives 982 x 356 and divisor 0 throws
	 * ArithmeticException in the constructor.
	 */
	private BitmapTextureAtlas mTreeTextureAtlas;
	private ITextureRegion mTree01TextureRegion;
	private ITextureRegion mTree02TextureRegion;
	private ITextureRegion mTreeBranchBottomTextureRegion;
	private ITextureRegion mTreeBranchLeftTextureRegion;
	private ITextureRegion mTreeBranchTopTextureRegion;
	
	private BitmapTextureAtlas mTreeFlowersTextureAtlas;
	/**
	 * Eight flower frames, filled by index 0 to 7 in the constructor; the getter returns this
	 * array itself, so a caller writing into it changes what every later caller gets.
	 */
	private ITextureRegion[] mTreeFlowersTextureRegion = new ITextureRegion[8];
	
	private BitmapTextureAtlas mTreeSnowTextureAtlas;
	/**
	 * Fourteen snow pieces of differing sizes placed by hand in a 256 x 512 atlas; index i holds
	 * snow(i+1).png.
	 */
	private ITextureRegion[] mTreeSnowTextureRegion = new ITextureRegion[14];
	
	public ForegroundTreeTextures(MainWallpaperService pService, int resolutionDivisor, String resolutionGroup) {
		this.mService = pService;
		
		// Offsets below are full-size pixels divided by the same divisor, so at divisor 2 tree01
		// goes to 670,166 and tree02 to 470,0; each coordinate is truncated on its own.
		mTreeTextureAtlas = new BitmapTextureAtlas(this.mService.getTextureManager(), 1964 / resolutionDivisor, 712 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTree01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/tree/tree01.png", 1340 / resolutionDivisor, 332 / resolutionDivisor);
		mTree02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/tree/tree02.png", 940 / resolutionDivisor, 0);
		mTreeBranchBottomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/tree/tree_branch_bottom.png", 1440 / resolutionDivisor, 332 / resolutionDivisor);
		mTreeBranchLeftTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/tree/tree_branch_left.png", 0, 0);
		mTreeBranchTopTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/tree/tree_branch_top.png", 940 / resolutionDivisor, 332 / resolutionDivisor);
		
		// Flowers sit on a 64-pixel grid, two columns by four rows in 128 x 256. The eighth takes
		// the last row's second cell, so at divisor 2 it lands at 32,96.
		mTreeFlowersTextureAtlas = new BitmapTextureAtlas(this.mService.getTextureManager(), 128 / resolutionDivisor, 256 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTreeFlowersTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0001.png", 0, 0);
		mTreeFlowersTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0002.png", 64 / resolutionDivisor, 0);
		mTreeFlowersTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0003.png", 0, 64 / resolutionDivisor);
		mTreeFlowersTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0004.png", 64 / resolutionDivisor, 64 / resolutionDivisor);
		mTreeFlowersTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0005.png", 0, 128 / resolutionDivisor);
		mTreeFlowersTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0006.png", 64 / resolutionDivisor, 128 / resolutionDivisor);
		mTreeFlowersTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0007.png", 0, 192 / resolutionDivisor);
		mTreeFlowersTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeFlowersTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/flowers/flowers0008.png", 64 / resolutionDivisor, 192 / resolutionDivisor);
		// Runs only after all eight regions are placed and walks the whole array length, so a new
		// flower needs both a larger array and a placement above this loop.
		for (int i=0; i<mTreeFlowersTextureRegion.length; i++) mTreeFlowersTextureAtlas.clearRegionBorders(mTreeFlowersTextureRegion[i]);
		
		// Snow offsets are odd and unevenly spaced, so truncation moves them unevenly: at divisor
		// 2, snow2 at 65,132 lands at 32,66 and snow3 at 0,177 lands at 0,88.
		mTreeSnowTextureAtlas = new BitmapTextureAtlas(this.mService.getTextureManager(), 256 / resolutionDivisor, 512 / resolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTreeSnowTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow1.png", 0, 0);
		mTreeSnowTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow2.png", 65 / resolutionDivisor, 132 / resolutionDivisor);
		mTreeSnowTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow3.png", 0, 177 / resolutionDivisor);
		mTreeSnowTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow4.png", 0, 215 / resolutionDivisor);
		mTreeSnowTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow5.png", 0, 293 / resolutionDivisor);
		mTreeSnowTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow6.png", 78 / resolutionDivisor, 293 / resolutionDivisor);
		mTreeSnowTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow7.png", 182 / resolutionDivisor, 293 / resolutionDivisor);
		mTreeSnowTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow8.png", 0, 336 / resolutionDivisor);
		mTreeSnowTextureRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow9.png", 39 / resolutionDivisor, 336 / resolutionDivisor);
		mTreeSnowTextureRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow10.png", 58 / resolutionDivisor, 0);
		mTreeSnowTextureRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow11.png", 127 / resolutionDivisor, 0);
		mTreeSnowTextureRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow12.png", 0, 39 / resolutionDivisor); 	
		mTreeSnowTextureRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow13.png", 169 / resolutionDivisor, 39 / resolutionDivisor);
		mTreeSnowTextureRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTreeSnowTextureAtlas, pService, "gfx/art_" + resolutionGroup + "/close_objects/snow/snow14.png", 0, 132 / resolutionDivisor);
		// As with the flowers, borders are cleared only once all fourteen regions exist, looping
		// over the whole array.
		for (int i=0; i<mTreeSnowTextureRegion.length; i++) mTreeSnowTextureAtlas.clearRegionBorders(mTreeSnowTextureRegion[i]);
		
	} // end of constructor
	
	public BitmapTextureAtlas getTreeTextureAtlas() {
		// Lazy load: the atlas is loaded only when it is not already on hardware; otherwise this
		// is just a check before returning.
		if (!mTreeTextureAtlas.isLoadedToHardware()) mTreeTextureAtlas.load();
		return mTreeTextureAtlas;
	}
	
	/**
	 * Every tree region getter loads the same shared atlas, so one call to any of them makes all
	 * five tree regions usable.
	 */
	public ITextureRegion getTree01TextureRegion() {
		if (!mTreeTextureAtlas.isLoadedToHardware()) mTreeTextureAtlas.load();
		return mTree01TextureRegion;
	}
	
	public ITextureRegion getTree02TextureRegion() {
		if (!mTreeTextureAtlas.isLoadedToHardware()) mTreeTextureAtlas.load();
		return mTree02TextureRegion;
	}
	
	public ITextureRegion getTreeBranchBottomTextureRegion() {
		if (!mTreeTextureAtlas.isLoadedToHardware()) mTreeTextureAtlas.load();
		return mTreeBranchBottomTextureRegion;
	}
	
	public ITextureRegion getTreeBranchLeftTextureRegion() {
		if (!mTreeTextureAtlas.isLoadedToHardware()) mTreeTextureAtlas.load();
		return mTreeBranchLeftTextureRegion;
	}
	
	public ITextureRegion getTreeBranchTopTextureRegion() {
		if (!mTreeTextureAtlas.isLoadedToHardware()) mTreeTextureAtlas.load();
		return mTreeBranchTopTextureRegion;
	}
	
	public BitmapTextureAtlas getTreeFlowersTextureAtlas() {
		if (!mTreeFlowersTextureAtlas.isLoadedToHardware()) mTreeFlowersTextureAtlas.load();
		return mTreeFlowersTextureAtlas;
	}
	
	/**
	 * Loads the flower atlas if needed and hands back the stored array rather than a copy.
	 */
	public ITextureRegion[] getTreeFlowersTextureRegion() {
		if (!mTreeFlowersTextureAtlas.isLoadedToHardware()) mTreeFlowersTextureAtlas.load();
		return mTreeFlowersTextureRegion;
	}
	
	public BitmapTextureAtlas getTreeSnowTextureAtlas() {
		if (!mTreeSnowTextureAtlas.isLoadedToHardware()) mTreeSnowTextureAtlas.load();
		return mTreeSnowTextureAtlas;
	}
	
	/**
	 * Same lazy load as the flowers getter; the caller receives the stored 14-entry array, with
	 * index 0 holding snow1.png.
	 */
	public ITextureRegion[] getTreeSnowTextureRegion() {
		if (!mTreeSnowTextureAtlas.isLoadedToHardware()) mTreeSnowTextureAtlas.load();
		return mTreeSnowTextureRegion;
	}
	
	/**
	 * Frees only the tree atlas, leaving the flower and snow atlases loaded; since the getters
	 * test isLoadedToHardware, a getter call after the unload takes effect loads the tree atlas
	 * again.
	 */
	public void unloadTree() {
		this.mTreeTextureAtlas.unload();
	}
	
	/**
	 * Frees the flower atlas alone; either flower getter loads it again on its next call.
	 */
	public void unloadFlowers() {
		this.mTreeFlowersTextureAtlas.unload();
	}
	
	/**
	 * Counterpart for the snow atlas; the snow getters reload it on demand.
	 */
	public void unloadSnow() {
		this.mTreeSnowTextureAtlas.unload();
	}

}
