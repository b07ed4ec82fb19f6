/*
 * Assembles a static bamboo stalk with leaves as one sprite batch anchored at the origin. Four
 * stalk segments and four leaf clusters go at fixed coordinates, and portrait screens get two more
 * segments and two more leaves that reach further down. The batch is then submitted once and
 * attached as the entity's only child.
 */
package com.zaltanor.liveinkwallpaperfree.scene.obj;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BambooObject extends Entity {
	
	/**
	 * Every hard-coded coordinate below is divided by this integer using integer division, which
	 * truncates toward zero. With a divisor of 2, (11, 216) becomes (5, 108) and -8 becomes -4.
	 * With a divisor of 3, 11 becomes 3.
	 */
	int mResDivisor;
	
	public BambooObject(final MainWallpaperService pService) {
		
		setPosition(0.0f, 0.0f);
		
		mResDivisor = pService.mTexturesLoader.mResolutionDivisor;
		
		BitmapTextureAtlas bambooTextureAtlas = pService.mTexturesLoader.mForegroundBambooTextures.getBambooTextureAtlas();
		
		ITextureRegion bambooPartTextureRegion01 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooParts01TextureRegion();
		ITextureRegion bambooPartTextureRegion02 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooParts02TextureRegion();
		ITextureRegion bambooPartTextureRegion03 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooParts03TextureRegion();
		ITextureRegion bambooPartTextureRegion04 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooParts04TextureRegion();
		
		ITextureRegion bambooLeavesTextureRegion01 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooLeaves01TextureRegion();
		ITextureRegion bambooLeavesTextureRegion02 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooLeaves02TextureRegion();
		ITextureRegion bambooLeavesTextureRegion03 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooLeaves03TextureRegion();
		ITextureRegion bambooLeavesTextureRegion04 = pService.mTexturesLoader.mForegroundBambooTextures.getBambooLeaves04TextureRegion();
		
		// A capacity of 12 equals the portrait draw count: eight draws always, plus four
		// portrait-only ones. Any extra draw needs a larger capacity.
		SpriteBatch staticSpriteBatch = new SpriteBatch(
				bambooTextureAtlas, 12,
				pService.getVertexBufferObjectManager());
		
		//BAMBOO STALK
		staticSpriteBatch.draw(
				bambooPartTextureRegion01,
				0 / mResDivisor, 0 / mResDivisor,
				bambooPartTextureRegion01.getWidth(),
				bambooPartTextureRegion01.getHeight(), 0, 1, 1, 1, 1);
		
		// Each draw uses the region's own size, zero rotation and a white, opaque colour. The
		// segments step to larger y with small x shifts, and later draws cover earlier ones where
		// they overlap.
		staticSpriteBatch.draw(
				bambooPartTextureRegion03,
				11 / mResDivisor, 216 / mResDivisor,
				bambooPartTextureRegion03.getWidth(),
				bambooPartTextureRegion03.getHeight(), 0, 1, 1, 1, 1);
		
		staticSpriteBatch.draw(
				bambooPartTextureRegion02,
				14 / mResDivisor, 452 / mResDivisor,
				bambooPartTextureRegion02.getWidth(),
				bambooPartTextureRegion02.getHeight(), 0, 1, 1, 1, 1);
		
		staticSpriteBatch.draw(
				bambooPartTextureRegion04,
				18 / mResDivisor, 678 / mResDivisor,
				bambooPartTextureRegion04.getWidth(),
				bambooPartTextureRegion04.getHeight(), 0, 1, 1, 1, 1);
		
		//LEAVES
		
		staticSpriteBatch.draw(
				bambooLeavesTextureRegion01,
				38 / mResDivisor, -8 / mResDivisor,
				bambooLeavesTextureRegion01.getWidth(),
				bambooLeavesTextureRegion01.getHeight(), 0, 1, 1, 1, 1);
		
		// Leaf clusters can have a negative x, which places them left of the stalk's origin.
		staticSpriteBatch.draw(
				bambooLeavesTextureRegion03,
				-94 / mResDivisor, 194 / mResDivisor,
				bambooLeavesTextureRegion03.getWidth(),
				bambooLeavesTextureRegion03.getHeight(), 0, 1, 1, 1, 1);
		
		staticSpriteBatch.draw(
				bambooLeavesTextureRegion02,
				58 / mResDivisor, 398 / mResDivisor,
				bambooLeavesTextureRegion02.getWidth(),
				bambooLeavesTextureRegion02.getHeight(), 0, 1, 1, 1, 1);
		
		staticSpriteBatch.draw(
				bambooLeavesTextureRegion04,
				-124 / mResDivisor, 668 / mResDivisor,
				bambooLeavesTextureRegion04.getWidth(),
				bambooLeavesTextureRegion04.getHeight(), 0, 1, 1, 1, 1);
		
		//PORTRAIT MODE
		
		if(!pService.isLandscape())
		{
			// Portrait screens are taller, so two extra segments (from y 902) and two leaf
			// clusters extend the stalk to larger y. These reuse the 01 and 02 part regions and
			// the 01 and 03 leaf regions.
			staticSpriteBatch.draw(
					bambooPartTextureRegion01,
					18 / mResDivisor, 902 / mResDivisor,
					bambooPartTextureRegion01.getWidth(),
					bambooPartTextureRegion01.getHeight(), 0, 1, 1, 1, 1);
			
			staticSpriteBatch.draw(
					bambooPartTextureRegion02,
					30 / mResDivisor, 1118 / mResDivisor,
					bambooPartTextureRegion02.getWidth(),
					bambooPartTextureRegion02.getHeight(), 0, 1, 1, 1, 1);
			
			
			staticSpriteBatch.draw(
					bambooLeavesTextureRegion01,
					62 / mResDivisor, 888 / mResDivisor,
					bambooLeavesTextureRegion01.getWidth(),
					bambooLeavesTextureRegion01.getHeight(), 0, 1, 1, 1, 1);
			
			staticSpriteBatch.draw(
					bambooLeavesTextureRegion03,
					-82 / mResDivisor, 1088 / mResDivisor,
					bambooLeavesTextureRegion03.getWidth(),
					bambooLeavesTextureRegion03.getHeight(), 0, 1, 1, 1, 1);
		}
		
		// Submit runs after every draw, including the portrait ones, so the batch holds all of
		// them before it is attached.
		staticSpriteBatch.submit();

		// ENTITY
		attachChild(staticSpriteBatch);
	}
}
