/*
 * Draws each attached entity as a row of copies one width apart. The row starts at or left of the
 * camera's left edge, runs up to the camera's width, and is shifted by the entity's factor times
 * the shared parallax value. The value is only read here, at each draw, so subclasses are what
 * move it. The entities are drawn before this object's own children and are never updated or
 * attached as children.
 */
package com.zaltanor.andengine.tmextension.parallax;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

/**
 * Entities with no size of their own, each repeated every given width across the camera and
 * shifted by factor x parallax value.
 */
public class ParallaxComposite extends Entity {

	protected float mParallaxValue;
	private final ArrayList<ParallaxCompositeEntity> mParallaxEntities = new ArrayList<ParallaxCompositeEntity>();

	public void attachParallaxEntity(final ParallaxCompositeEntity pParallaxCompositeEntity) {
		mParallaxEntities.add(pParallaxCompositeEntity);
	}

	@Override
	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
		for (final ParallaxCompositeEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, mParallaxValue);
		}
		super.onManagedDraw(pGLState, pCamera);
	}

	public static class ParallaxCompositeEntity {

		final float mParallaxFactor;
		final float mWidth;
		final IEntity mEntity;

		public ParallaxCompositeEntity(final float pParallaxFactor, final float pWidth, final IEntity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mWidth = pWidth;
			mEntity = pEntity;
		}

		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
			// Wrapped into (-width, 0], then repeated every width across the camera.
			float x = mParallaxFactor * pParallaxValue % mWidth;
			// Java's float remainder keeps the dividend's sign, so only a positive product needs
			// one width taken off: factor 12, value 5, width 720 gives 60, which becomes -660.
			if (x > 0) {
				x -= mWidth;
			}
			for (; x < pCamera.getWidth(); x += mWidth) {
				pGLState.pushModelViewGLMatrix();
				pGLState.translateModelViewGLMatrixf(x, 0, 0);
				mEntity.onDraw(pGLState, pCamera);
				pGLState.popModelViewGLMatrix();
			}
		}
	}
}
