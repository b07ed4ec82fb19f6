/*
 * Builds four flashlight images, each in its own texture atlas sized exactly to that image at the
 * given resolution, and hands them out as texture regions. The constructor only sets up the
 * atlases and regions from asset files. Each getter uploads its own atlas to the GPU the first
 * time the region is asked for, so a flashlight that is never requested never takes texture
 * memory. The class has no unload method, so once an atlas is loaded it stays loaded as far as
 * this code goes.
 */
package com.zaltanor.liveinkwallpaperfree.textures.list;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FlashlightsTextures {
	/**
	 * Each atlas holds exactly one region, placed at its origin.
	 */
	private BitmapTextureAtlas mFlashlight01TextureAtlas;	
	private ITextureRegion mFlashlight01TextureRegion;
	
	private BitmapTextureAtlas mFlashlight02TextureAtlas;	
	private ITextureRegion mFlashlight02TextureRegion;
	
	private BitmapTextureAtlas mFlashlight03TextureAtlas;	
	private ITextureRegion mFlashlight03TextureRegion;
	
	private BitmapTextureAtlas mFlashlight04TextureAtlas;	
	private ITextureRegion mFlashlight04TextureRegion;
	
	public FlashlightsTextures(MainWallpaperService pService, int pResolutionDivisor, String pResolutionGroup) {
		// Sizes are base pixel sizes divided by pResolutionDivisor with integer division; for
		// divisor 2 this atlas is 35x83 (166/2), and for divisor 3 it is 23x55 because 70/3
		// truncates. A divisor of 0 throws ArithmeticException here.
		this.mFlashlight01TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 70 / pResolutionDivisor, 166 / pResolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset folder is picked by pResolutionGroup, so the image chosen must match the size
		// the divisor gives the atlas.
		this.mFlashlight01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFlashlight01TextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/boards/bigboat_flashlight_01.png", 0, 0);
		
		this.mFlashlight02TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 104 / pResolutionDivisor, 166 / pResolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFlashlight02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFlashlight02TextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/boards/bigboat_flashlight_02.png", 0, 0);
		
		this.mFlashlight03TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 76 / pResolutionDivisor, 104 / pResolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFlashlight03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFlashlight03TextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/boards/bigboat_flashlight_03.png", 0, 0);
		
		this.mFlashlight04TextureAtlas = new BitmapTextureAtlas(pService.getTextureManager(), 78 / pResolutionDivisor, 114 / pResolutionDivisor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFlashlight04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFlashlight04TextureAtlas, pService, "gfx/art_" + pResolutionGroup + "/boards/bigboat_flashlight_04.png", 0, 0);
	}
	
	public ITextureRegion getFlashlight01TextureRegion() {
		// Loading is deferred to the first request and repeated only if the atlas reports it is no
		// longer in hardware, so calling this every frame costs just the check.
		if (!this.mFlashlight01TextureAtlas.isLoadedToHardware()) {
			this.mFlashlight01TextureAtlas.load();
		}
		
		return this.mFlashlight01TextureRegion;
	}
	
	public ITextureRegion getFlashlight02TextureRegion() {
		// Only atlas 02 is loaded here; the other three flashlights stay unloaded until their own
		// getters run.
		if (!this.mFlashlight02TextureAtlas.isLoadedToHardware()) {
			this.mFlashlight02TextureAtlas.load();
		}
		
		return this.mFlashlight02TextureRegion;
	}
	
	public ITextureRegion getFlashlight03TextureRegion() {
		if (!this.mFlashlight03TextureAtlas.isLoadedToHardware()) {
			this.mFlashlight03TextureAtlas.load();
		}
		
		return this.mFlashlight03TextureRegion;
	}
	
	public ITextureRegion getFlashlight04TextureRegion() {
		// Same lazy load as the other getters, for atlas 04 only.
		if (!this.mFlashlight04TextureAtlas.isLoadedToHardware()) {
			this.mFlashlight04TextureAtlas.load();
		}
		
		return this.mFlashlight04TextureRegion;
	}
}
