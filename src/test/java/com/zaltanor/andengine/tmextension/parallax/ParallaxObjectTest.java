/*
 * Checks ParallaxObjectEntity rows through recording sprites: where copies start and stop for both
 * factor signs, how scaled width, spacing and a sprite's own place combine, and when colour passes
 * from object to sprites.
 */
package com.zaltanor.andengine.tmextension.parallax;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

import com.zaltanor.andengine.tmextension.parallax.ParallaxObject.ParallaxObjectEntity;

public class ParallaxObjectTest {

	private static final Camera CAMERA = new Camera(0, 0, 720, 1280);

	/** Records where each copy is drawn, its own x/y included. */
	private static class Piece extends Sprite {
		final ArrayList<Float> mX = new ArrayList<Float>();
		float mY;

		Piece(final float pX, final float pY, final float pWidth) {
			super(pX, pY, new TextureRegion(null, 0, 0, pWidth, 10), null);
		}

		@Override
		protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
			mX.add(pGLState.getTranslationX());
			mY = pGLState.getTranslationY();
		}
	}

	private static void assertDrawnAt(final Piece pPiece, final float... pX) {
		assertEquals(Arrays.toString(pX), pPiece.mX.toString());
	}

	@Test
	public void autoRowIsShiftedByFactorTimesValueWrappedBothWays() {
		final AutoParallaxObject parallax = new AutoParallaxObject(10);
		final Piece left = new Piece(0, 0, 100);
		final Piece right = new Piece(0, 0, 100);
		parallax.attachParallaxEntity(new ParallaxObjectEntity(-4, 1.1f, 0, left));
		parallax.attachParallaxEntity(new ParallaxObjectEntity(4, 1.1f, 0, right));
		parallax.onUpdate(1);
		parallax.onDraw(new GLState(), CAMERA);
		// Value 10, factor -4: the row starts at -40 and repeats every 100 while below the
		// coverage of 1.1 x 720 = 792, so 760 is the last copy.
		assertDrawnAt(left, -40, 60, 160, 260, 360, 460, 560, 660, 760);
		// 40 wraps to -60; a copy at 840 would pass 792.
		assertDrawnAt(right, -60, 40, 140, 240, 340, 440, 540, 640, 740);
	}

	@Test
	public void shapesFollowOneAnotherByScaledWidthPlusSpacingKeepingTheirOffset() {
		final AutoParallaxObject parallax = new AutoParallaxObject(500);
		parallax.setY(20);
		final Piece wide = new Piece(0, 0, 100);
		wide.setScale(2);
		final Piece narrow = new Piece(5, 7, 50);
		// Row 200 - 10 + 50 - 10 = 230 long; 500 wraps to 40, so the row starts at -190.
		parallax.attachParallaxEntity(new ParallaxObjectEntity(1, 1, -10, wide, narrow));
		parallax.onUpdate(1);
		parallax.onDraw(new GLState(), CAMERA);
		// Each sprite moves x on by its scaled width minus 10: 190 for the wide one, 40 for the
		// narrow one. The wide copy that would start at 730 is past the 720 coverage and ends the
		// row.
		assertDrawnAt(wide, -190, 40, 270, 500);
		// Every copy carries the narrow sprite's own x of 5.
		assertDrawnAt(narrow, 5, 235, 465, 695);
		// Its own y of 7 adds to the object's 20, since copies are shifted only in x.
		assertEquals(27, narrow.mY, 0);
	}

	@Test
	public void colourPassesToTheShapesOnceSetOnTheObject() {
		final ParallaxObject parallax = new ParallaxObject();
		final Piece piece = new Piece(0, 0, 100);
		piece.setColor(0.5f, 0.5f, 0.5f, 0.5f);
		parallax.attachParallaxEntity(new ParallaxObjectEntity(1, 1, 0, piece));
		parallax.onUpdate(1);
		parallax.onDraw(new GLState(), CAMERA);
		// Drawing leaves the sprite's own colour alone; only the object's setColor passes colour
		// on.
		assertEquals("[0.5, 0.5, 0.5, 0.5]", colour(piece));
		parallax.setColor(1, 0, 0);
		// The object's alpha of 1 replaces the sprite's 0.5 as well.
		assertEquals("[1.0, 0.0, 0.0, 1.0]", colour(piece));
		parallax.registerEntityModifier(new ColorModifier(1, 1, 0, 0, 1, 0, 0.25f, null));
		parallax.onUpdate(1);
		// The one-second update runs the 1 s modifier to its end colour, which reaches the sprite
		// through the object's setColor.
		assertEquals("[0.0, 1.0, 0.25, 1.0]", colour(piece));
	}

	private static String colour(final Sprite pSprite) {
		return Arrays.toString(new float[] {pSprite.getRed(), pSprite.getGreen(), pSprite.getBlue(), pSprite.getAlpha()});
	}
}
