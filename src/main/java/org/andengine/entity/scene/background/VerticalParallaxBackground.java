/*
 * Draws a solid-colour background and then any number of shapes that tile vertically down the
 * screen. Each shape's offset is the shared parallax value times its own factor, so layers with
 * different factors scroll at different speeds. The background's onDraw clears with the colour and
 * then asks each attached entity, in attach order, to draw its shape repeatedly from just above
 * the top until the camera height is covered.
 */
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

public class VerticalParallaxBackground extends Background {

	// ===========================================================
	// Fields
	// ===========================================================

	protected float mParallaxValue;
	/**
	 * Kept equal to the list size by attach and detach; onDraw iterates only up to this count.
	 */
	private int mParallaxEntityCount;
	private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();

	// ===========================================================
	// Constructors
	// ===========================================================

	public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setParallaxValue(final float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		super.onDraw(pGLState, pCamera);

		// Copies fields into locals once per frame before looping over the entities.
		final float parallaxValue = this.mParallaxValue;

		final ArrayList<VerticalParallaxEntity> parallaxEntities = this.mParallaxEntities;
		final int parallaxEntityCount = this.mParallaxEntityCount;

		for(int i = 0; i < parallaxEntityCount; i++) {
			parallaxEntities.get(i).onDraw(pGLState, pCamera, parallaxValue);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void attachParallaxEntity(final VerticalParallaxEntity pVerticalParallaxEntity) {
		this.mParallaxEntities.add(pVerticalParallaxEntity);
		this.mParallaxEntityCount++;
	}

	public boolean detachParallaxEntity(final VerticalParallaxEntity pVerticalParallaxEntity) {
		// The count is lowered first and restored if the entity was not in the list, so it always
		// ends equal to the list size.
		this.mParallaxEntityCount--;
		final boolean success = this.mParallaxEntities.remove(pVerticalParallaxEntity);
		if(!success) {
			this.mParallaxEntityCount++;
		}
		return success;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static class VerticalParallaxEntity {
		// ===========================================================
		// Fields
		// ===========================================================

		final float mParallaxFactor;
		final IAreaShape mAreaShape;

		// ===========================================================
		// Constructors
		// ===========================================================

		public VerticalParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mAreaShape = pAreaShape;
		}

		// ===========================================================
		// Methods
		// ===========================================================

		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
			// The push and pop around the translations keep the vertical shifts from affecting
			// later drawing.
			pGLState.pushModelViewGLMatrix();
			{
				final float cameraHeight = pCamera.getHeight();
				final float baseOffset;

				final float shapeHeightScaled = this.mAreaShape.getHeightScaled();
				{
					// Wraps the scaled offset into one shape height and then shifts it to zero or
					// below. For example, factor 2, value 130 and height 100 give 260 % 100 = 60,
					// and the loop turns that into -40. A negative remainder such as -30 is left
					// as it is.
					float verticalOffset = this.mParallaxFactor * pParallaxValue % shapeHeightScaled;
					while(verticalOffset > 0) {
						verticalOffset -= shapeHeightScaled;
					}
					baseOffset = verticalOffset;
				}
				// Starts the first copy at or above the top edge, so no gap shows there.
				pGLState.translateModelViewGLMatrixf(0, baseOffset, 0);

				float currentOffset = baseOffset;
				while(true) {
					this.mAreaShape.onDraw(pGLState, pCamera);

					// Each copy moves the next one down by a full shape height.
					pGLState.translateModelViewGLMatrixf(0, shapeHeightScaled, 0);

					// The counter advances by only half a height while the matrix moves a full
					// height, so extra copies are drawn past the camera's edge. Tracing base -40,
					// height 100 and camera 480: the loop stops when -40 + 50k reaches at least
					// 480, at k = 11 copies. At least one copy is always drawn.
					currentOffset += shapeHeightScaled / 2f;

					if(currentOffset < cameraHeight) { // TODO Find a logic improvement?!
						continue;
					} else {
						break;
					}
				}

			}
			pGLState.popModelViewGLMatrix();
		}
	}
}
