package com.zaltanor.andengine.tmextension.parallax;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * Rows of sprites repeated end to end across the camera and shifted by factor x parallax value. A
 * colour set on this object passes to every sprite; until then the sprites keep their own.
 */
public class ParallaxObject extends Entity {

	protected float mParallaxValue;
	private final ArrayList<ParallaxObjectEntity> mParallaxEntities = new ArrayList<ParallaxObjectEntity>();

	public void attachParallaxEntity(final ParallaxObjectEntity pParallaxObjectEntity) {
		mParallaxEntities.add(pParallaxObjectEntity);
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		super.setColor(pRed, pGreen, pBlue, pAlpha);
		for (final ParallaxObjectEntity parallaxEntity : mParallaxEntities) {
			for (final Sprite sprite : parallaxEntity.mSprites) {
				sprite.setColor(pRed, pGreen, pBlue, pAlpha);
			}
		}
	}

	@Override
	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
		for (final ParallaxObjectEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, mParallaxValue);
		}
		super.onManagedDraw(pGLState, pCamera);
	}

	public static class ParallaxObjectEntity {

		final float mParallaxFactor;
		final float mWidthCoverage;
		final float mSpacing;
		final Sprite[] mSprites;

		/**
		 * Each sprite starts where the one before ends plus pSpacing (a negative spacing
		 * overlaps), and the row repeats until it covers pWidthCoverage x the camera's width.
		 */
		public ParallaxObjectEntity(final float pParallaxFactor, final float pWidthCoverage, final float pSpacing, final Sprite... pSprites) {
			mParallaxFactor = pParallaxFactor;
			mWidthCoverage = pWidthCoverage;
			mSpacing = pSpacing;
			mSprites = pSprites;
		}

		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
			float rowLength = 0;
			for (final Sprite sprite : mSprites) {
				rowLength += sprite.getWidthScaled() + mSpacing;
			}
			// Wrapped into (-rowLength, 0], so the first copy starts at or left of the edge.
			float x = mParallaxFactor * pParallaxValue % rowLength;
			if (x > 0) {
				x -= rowLength;
			}
			final float coverage = mWidthCoverage * pCamera.getWidth();
			while (true) {
				for (final Sprite sprite : mSprites) {
					if (x >= coverage) {
						return;
					}
					pGLState.pushModelViewGLMatrix();
					pGLState.translateModelViewGLMatrixf(x, 0, 0);
					sprite.onDraw(pGLState, pCamera);
					pGLState.popModelViewGLMatrix();
					x += sprite.getWidthScaled() + mSpacing;
				}
			}
		}
	}
}
