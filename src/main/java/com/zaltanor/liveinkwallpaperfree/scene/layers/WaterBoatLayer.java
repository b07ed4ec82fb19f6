/*
 * Builds a water strip of three wave rows plus an optional ship, flower and lamp, and hands them
 * to two auto-scrolling parallax containers that are attached as this entity's children. The
 * constructor does all the work: it reads textures and screen size from the service, picks
 * vertical positions for landscape or portrait, styles the rows, then wires everything into the
 * parallax lines according to the sailing-mode preference. The per-object boolean flags decide
 * both whether a sprite is created and whether it is attached, so the two reads must stay in step.
 * updateState later recolours the wave rows from the current preferences.
 */
package com.zaltanor.liveinkwallpaperfree.scene.layers;

import android.opengl.GLES20;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class WaterBoatLayer extends Entity {

	private ITextureRegion mSeaTextureRegion;

	private ITextureRegion mSeaShipTextureRegion;

	private ITextureRegion mSeaFlowerTextureRegion;

	private ITextureRegion mSeaLampTextureRegion;

	/**
	 * Wave rows run from back (01) to front (03), and all three share one texture region.
	 */
	private Sprite mSeaSprite01;

	private Sprite mSeaSprite02;

	private Sprite mSeaSprite03;

	private Sprite mSeaShipSprite;

	private Sprite mSeaFlowerSprite;

	private Sprite mSeaLampSprite;

	/**
	 * The back line holds only the farthest wave row. The fore line holds the two nearer rows and
	 * any enabled floating objects.
	 */
	private AutoParallaxObject mSeaParallaxLineBack;

	private AutoParallaxObject mSeaParallaxLineFore;

	MainWallpaperService mService;
	
	private Random randomSrc = new Random();

	public WaterBoatLayer(final MainWallpaperService pService) {
		mService = pService;

		mSeaTextureRegion = pService.mTexturesLoader.mWaterObjectsTextures.getWaterWaveTextureRegion();

		mSeaShipTextureRegion = pService.mTexturesLoader.mWaterObjectsTextures.getWaterObjectsTextureRegion(0);
		mSeaFlowerTextureRegion = pService.mTexturesLoader.mWaterObjectsTextures.getWaterObjectsTextureRegion(1);
		mSeaLampTextureRegion = pService.mTexturesLoader.mWaterObjectsTextures.getWaterObjectsTextureRegion(2);

		if (pService.isLandscape()) {
			// Rows sit 3.5, 2.5 and 1.5 region heights above the bottom edge, starting one region
			// width left of the screen. For a screen height of 800 and a region 100 high, the rows
			// land at y 450, 550 and 650.
			mSeaSprite01 = new Sprite(-mSeaTextureRegion.getWidth(),
					pService.getHeight() - (mSeaTextureRegion
							.getHeight() * 3.5f), mSeaTextureRegion,
					pService.getVertexBufferObjectManager());
			mSeaSprite02 = new Sprite(-mSeaTextureRegion.getWidth(),
					pService.getHeight() - (mSeaTextureRegion
							.getHeight() * 2.5f), mSeaTextureRegion,
					pService.getVertexBufferObjectManager());
			mSeaSprite03 = new Sprite(-mSeaTextureRegion.getWidth(),
					pService.getHeight() - (mSeaTextureRegion
							.getHeight() * 1.5f), mSeaTextureRegion,
					pService.getVertexBufferObjectManager());

			if (pService.mPreferencesContainer.world_objects_river_custom[0]) {
				// Each floating object gets a random x in [0, width) and rides on a wave row: the
				// ship at 2.5, the flower at 2.0 and the lamp at 1.5 heights up. A false flag
				// leaves the field null.
				mSeaShipSprite = new Sprite(
						pService.getWidth() * randomSrc.nextFloat(), pService.getHeight()
								- (mSeaTextureRegion.getHeight() * 2.5f),
						mSeaShipTextureRegion,
						pService.getVertexBufferObjectManager());
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[1]) {
				mSeaFlowerSprite = new Sprite(
						pService.getWidth() * randomSrc.nextFloat(), pService.getHeight()
								- (mSeaTextureRegion.getHeight() * 2.0f),
						mSeaFlowerTextureRegion,
						pService.getVertexBufferObjectManager());
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[2]) {
				mSeaLampSprite = new Sprite(
						pService.getWidth() * randomSrc.nextFloat(), pService.getHeight()
								- (mSeaTextureRegion.getHeight() * 1.5f),
						mSeaLampTextureRegion,
						pService.getVertexBufferObjectManager());
			}
		} else {
			// Portrait lifts every row by a quarter region height (3.75/2.75/1.75), so with the
			// same numbers the rows land at 425, 525 and 625. The objects follow at 3.0, 2.5 and
			// 1.75 heights.
			mSeaSprite01 = new Sprite(-mSeaTextureRegion.getWidth(),
					pService.getHeight() - (mSeaTextureRegion
							.getHeight() * 3.75f), mSeaTextureRegion,
					pService.getVertexBufferObjectManager());
			mSeaSprite02 = new Sprite(-mSeaTextureRegion.getWidth(),
					pService.getHeight() - (mSeaTextureRegion
							.getHeight() * 2.75f), mSeaTextureRegion,
					pService.getVertexBufferObjectManager());
			mSeaSprite03 = new Sprite(-mSeaTextureRegion.getWidth(),
					pService.getHeight() - (mSeaTextureRegion
							.getHeight() * 1.75f), mSeaTextureRegion,
					pService.getVertexBufferObjectManager());

			if (pService.mPreferencesContainer.world_objects_river_custom[0]) {
				mSeaShipSprite = new Sprite(
						pService.getWidth() * randomSrc.nextFloat(), pService.getHeight()
								- (mSeaTextureRegion.getHeight() * 3.0f),
						mSeaShipTextureRegion,
						pService.getVertexBufferObjectManager());
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[1]) {
				mSeaFlowerSprite = new Sprite(
						pService.getWidth() * randomSrc.nextFloat(), pService.getHeight()
								- (mSeaTextureRegion.getHeight() * 2.5f),
						mSeaFlowerTextureRegion,
						pService.getVertexBufferObjectManager());
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[2]) {
				mSeaLampSprite = new Sprite(
						pService.getWidth() * randomSrc.nextFloat(), pService.getHeight()
								- (mSeaTextureRegion.getHeight() * 1.75f),
						mSeaLampTextureRegion,
						pService.getVertexBufferObjectManager());
			}
		}

		// Scale and alpha both rise from back to front (0.5/0.6, 0.75/0.8, 1.0/1.0), so farther
		// rows read smaller and fainter.
		mSeaSprite01.setScale(0.5f);
		mSeaSprite02.setScale(0.75f);
		mSeaSprite03.setScale(1.0f);

		// Source-alpha blending lets the reduced alpha of the rear rows show what lies behind
		// them.
		mSeaSprite01.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mSeaSprite02.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mSeaSprite03.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);

		mSeaSprite01.setColor(pService.mPreferencesContainer
				.getWaterColorCorrection(1f));
		mSeaSprite02.setColor(pService.mPreferencesContainer
				.getWaterColorCorrection(1f));
		mSeaSprite03.setColor(pService.mPreferencesContainer
				.getWaterColorCorrection(1f));

		// Alpha is set after the colour, so these per-row values are the last ones written.
		mSeaSprite01.setAlpha(0.6f);
		mSeaSprite02.setAlpha(0.8f);
		mSeaSprite03.setAlpha(1.0f);

		// Only the exact strings "travelling" and "drifting" are handled. Any other value attaches
		// nothing, so the layer stays empty even though the sprites were built.
		if (pService.mPreferencesContainer.boat_sailingmode_list
				.equals("travelling")) {
			// In travelling mode the wave rows get first arguments of -6, -12 and -18, which
			// double and then triple from the back row forward.
			mSeaParallaxLineBack = new AutoParallaxObject(2.f);

			mSeaParallaxLineBack
					.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
							-6.0f, 2.f, 0.0f, mSeaSprite01));

			attachChild(mSeaParallaxLineBack);

			mSeaParallaxLineFore = new AutoParallaxObject(2.f);

			mSeaParallaxLineFore
					.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
							-12.0f, 2.f, 0.0f, mSeaSprite02));
			mSeaParallaxLineFore
					.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
							-18.0f, 2.f, 0.0f, mSeaSprite03));

			// Objects join the fore line with their own first arguments (-6, -7, -8) and a third
			// argument of width plus a random fraction of width, a value in [width, 2*width). For
			// example, a width of 480 and a draw of 0.5 gives 720.
			if (pService.mPreferencesContainer.world_objects_river_custom[0]) {
				mSeaParallaxLineFore
						.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
								-6.0f, 1.1f, pService.getWidth()
										+ (pService.getWidth() * randomSrc.nextFloat()),
								mSeaShipSprite));
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[1]) {
				mSeaParallaxLineFore
						.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
								-7.0f, 1.1f, pService.getWidth()
										+ (pService.getWidth() * randomSrc.nextFloat()),
								mSeaFlowerSprite));
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[2]) {
				mSeaParallaxLineFore
						.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
								-8.0f, 1.1f, pService.getWidth()
										+ (pService.getWidth() * randomSrc.nextFloat()),
								mSeaLampSprite));
			}

			// The fore line is attached after the back line, so it draws on top of it.
			attachChild(mSeaParallaxLineFore);

		} else if (pService.mPreferencesContainer.boat_sailingmode_list
				.equals("drifting")) {
			// Drifting halves every wave row's first argument (-3, -6, -9) but keeps the objects'
			// values the same as in travelling mode.
			mSeaParallaxLineBack = new AutoParallaxObject(2.f);

			mSeaParallaxLineBack
					.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
							-3.0f, 2.f, 0.0f, mSeaSprite01));

			attachChild(mSeaParallaxLineBack);

			mSeaParallaxLineFore = new AutoParallaxObject(2.f);

			mSeaParallaxLineFore
					.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
							-6.0f, 2.f, 0.0f, mSeaSprite02));
			mSeaParallaxLineFore
					.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
							-9.0f, 2.f, 0.0f, mSeaSprite03));

			if (pService.mPreferencesContainer.world_objects_river_custom[0]) {
				mSeaParallaxLineFore
						.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
								-6.0f, 1.1f, pService.getWidth()
										+ (pService.getWidth() * randomSrc.nextFloat()),
								mSeaShipSprite));
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[1]) {
				mSeaParallaxLineFore
						.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
								-7.0f, 1.1f, pService.getWidth()
										+ (pService.getWidth() * randomSrc.nextFloat()),
								mSeaFlowerSprite));
			}
			if (pService.mPreferencesContainer.world_objects_river_custom[2]) {
				mSeaParallaxLineFore
						.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(
								-8.0f, 1.1f, pService.getWidth()
										+ (pService.getWidth() * randomSrc.nextFloat()),
								mSeaLampSprite));
			}

			attachChild(mSeaParallaxLineFore);
		}
	}

	/**
	 * Reapplies the current water colour correction to the three wave rows only. The ship, flower
	 * and lamp are not recoloured.
	 */
	public void updateState(float pTransitionLenght) {
		mSeaSprite01.setColor(mService.mPreferencesContainer.getWaterColorCorrection(1f));
		mSeaSprite02.setColor(mService.mPreferencesContainer.getWaterColorCorrection(1f));
		mSeaSprite03.setColor(mService.mPreferencesContainer.getWaterColorCorrection(1f));
	}
}
