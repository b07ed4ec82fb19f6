/*
 * Packs eight foreground bamboo images, four stems and four leaf clusters, side by side in a
 * single texture atlas and hands them out as texture regions. The constructor sets the atlas size
 * and each image's x offset, all scaled by integer division by pResolutionDivisor, and loads image
 * files from the folder named by pResolutionGroup. Every getter shares the same lazy step: it
 * uploads the one atlas if it is not in hardware yet, so the first getter called loads all eight
 * images at once. unloadBamboo frees the atlas, and the next getter call loads it again.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ForegroundBambooTextures {
	/**
	 * The one atlas backing all eight regions; loading or unloading it affects every region at
	 * once.
	 */
	private BitmapTextureAtlas mBambooTextureAtlas;
	
	private ITextureRegion mBambooParts01TextureRegion;
	private ITextureRegion mBambooParts02TextureRegion;
	private ITextureRegion mBambooParts03TextureRegion;
	private ITextureRegion mBambooParts04TextureRegion;
	
	private ITextureRegion mBambooLeaves01TextureRegion;
	private ITextureRegion mBambooLeaves02TextureRegion;
	private ITextureRegion mBambooLeaves03TextureRegion;
	private ITextureRegion mBambooLeaves04TextureRegion;
	
	public ForegroundBambooTextures(MainWallpaperService pService, int pResolutionDivisor, String pResolutionGroup) {
		// Base atlas is 808x232; with divisor 2 it becomes 404x116, and all offsets below halve
		// the same way, e.g. parts 01 moves from x=592 to x=296.
		this.mBambooTextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 808 / pResolutionDivisor, 232 / pResolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Bamboo parts.
		this.mBambooParts01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_parts_01.png", 592 / pResolutionDivisor, 0);
		this.mBambooParts02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_parts_02.png", 644 / pResolutionDivisor, 0);
		this.mBambooParts03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_parts_03.png", 708 / pResolutionDivisor, 0);
		this.mBambooParts04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_parts_04.png", 750 / pResolutionDivisor, 0);
		// Called with just the four stem regions, once they have all been placed in the atlas.
		this.mBambooTextureAtlas.clearRegionBorders(this.mBambooParts01TextureRegion, this.mBambooParts02TextureRegion, this.mBambooParts03TextureRegion, this.mBambooParts04TextureRegion);
	
		// Bamboo leaves.
		this.mBambooLeaves01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_leaves_01.png", 0, 0);
		this.mBambooLeaves02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_leaves_02.png", 148 / pResolutionDivisor, 0);
		this.mBambooLeaves03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_leaves_03.png", 336 / pResolutionDivisor, 0);
		this.mBambooLeaves04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBambooTextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/close_objects/bamboo/bamboo_leaves_04.png", 436 / pResolutionDivisor, 0);
		// Same call for the four leaf regions, made after they are all placed.
		this.mBambooTextureAtlas.clearRegionBorders(this.mBambooLeaves01TextureRegion, this.mBambooLeaves02TextureRegion, this.mBambooLeaves03TextureRegion, this.mBambooLeaves04TextureRegion);
	}
	
	/**
	 * Returns the atlas itself rather than a region, making sure it is loaded first just like the
	 * region getters.
	 */
	public BitmapTextureAtlas getBambooTextureAtlas() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooTextureAtlas;
	}
	
	/**
	 * All region getters check and load the same shared atlas, so after the first one runs the
	 * rest only do the check.
	 */
	public ITextureRegion getBambooParts01TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooParts01TextureRegion;
	}
	
	public ITextureRegion getBambooParts02TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooParts02TextureRegion;
	}
	
	public ITextureRegion getBambooParts03TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooParts03TextureRegion;
	}
	
	public ITextureRegion getBambooParts04TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooParts04TextureRegion;
	}
	
	public ITextureRegion getBambooLeaves01TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooLeaves01TextureRegion;
	}
	
	public ITextureRegion getBambooLeaves02TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooLeaves02TextureRegion;
	}
	
	public ITextureRegion getBambooLeaves03TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooLeaves03TextureRegion;
	}
	
	public ITextureRegion getBambooLeaves04TextureRegion() {
		if (!this.mBambooTextureAtlas.isLoadedToHardware()) {
			this.mBambooTextureAtlas.load();
		}
		
		return this.mBambooLeaves04TextureRegion;
	}
	
	/**
	 * Frees the shared atlas for all eight regions; a later getter call loads it again when
	 * isLoadedToHardware reports false.
	 */
	public void unloadBamboo() {
		this.mBambooTextureAtlas.unload();
	}
}
