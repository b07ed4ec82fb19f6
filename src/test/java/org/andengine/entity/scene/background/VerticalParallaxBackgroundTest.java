/*
 * Tests the vertical parallax background by drawing it with a Tile entity that records where each
 * copy of itself lands. assertTiles draws onto a 300 high camera and checks that copies are 100
 * apart from the expected first y and reach the camera's bottom. It also checks that the shared
 * GLState translation is back at 0 afterwards. The tests cover offsets in both directions,
 * detaching, and the auto-moving subclass.
 */
package org.andengine.entity.scene.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.VerticalParallaxBackground.VerticalParallaxEntity;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class VerticalParallaxBackgroundTest {

	private final GLState mGLState = new GLState();

	/** A 100 high tile that records the y of each copy drawn. */
	private static class Tile extends Rectangle {
		final ArrayList<Float> mY = new ArrayList<Float>();

		Tile() {
			super(0, 0, 50, 100, null);
		}

		@Override
		public void onDraw(final GLState pGLState, final Camera pCamera) {
			// Overriding onDraw skips Entity's own translation, so the recorded y is the
			// background's translation for this copy.
			mY.add(pGLState.getTranslationY());
		}
	}

	/** Draws pBackground on a 300 high camera; each tile's copies start at its first y and cover the camera. */
	private void assertTiles(final VerticalParallaxBackground pBackground, final Tile pTile, final float pFirstY) {
		pTile.mY.clear();
		pBackground.onDraw(mGLState, new Camera(0, 0, 100, 300));
		assertFalse(pTile.mY.isEmpty());
		for (int i = 0; i < pTile.mY.size(); i++) {
			assertEquals(pFirstY + 100 * i, pTile.mY.get(i), 0.001f);
		}
		assertTrue(pTile.mY.get(pTile.mY.size() - 1) + 100 >= 300);
		// A translation back at 0 shows that pushes and pops are balanced; a leftover translation
		// would shift the copies of the next draw.
		assertEquals(0, mGLState.getTranslationY(), 0);
	}

	@Test
	public void tilesDownTheScreenShiftedByFactorTimesValueBothWays() {
		final VerticalParallaxBackground background = new VerticalParallaxBackground(0, 0, 0);
		final Tile tile = new Tile();
		background.attachParallaxEntity(new VerticalParallaxEntity(2, tile));
		// Factor 2 times 125 is 250, two and a half tiles, so copies start half a tile up at −50.
		// −250 lands on the same spot, and 2 times 50 is exactly one tile, so the copies then
		// start at 0.
		background.setParallaxValue(125);
		assertTiles(background, tile, -50);
		background.setParallaxValue(-125);
		assertTiles(background, tile, -50);
		background.setParallaxValue(50);
		assertTiles(background, tile, 0);
	}

	@Test
	public void detachingAnEntityNotAttachedKeepsTheOthersDrawn() {
		final VerticalParallaxBackground background = new VerticalParallaxBackground(0, 0, 0);
		final Tile first = new Tile();
		final Tile second = new Tile();
		final VerticalParallaxEntity firstEntity = new VerticalParallaxEntity(1, first);
		background.attachParallaxEntity(firstEntity);
		background.attachParallaxEntity(new VerticalParallaxEntity(1, second));
		// A new entity with the same factor and tile is not the attached one, so detaching it
		// returns false and changes nothing.
		assertFalse(background.detachParallaxEntity(new VerticalParallaxEntity(1, first)));
		assertTiles(background, first, 0);
		assertTiles(background, second, 0);
		assertTrue(background.detachParallaxEntity(firstEntity));
		// Cleared here because assertTiles below clears only the second tile's list.
		first.mY.clear();
		assertTiles(background, second, 0);
		assertTrue(first.mY.isEmpty());
	}

	@Test
	public void autoMovesTheValueByItsChangePerSecond() {
		final AutoVerticalParallaxBackground background = new AutoVerticalParallaxBackground(0, 0, 0, 30);
		final Tile tile = new Tile();
		background.attachParallaxEntity(new VerticalParallaxEntity(1, tile));
		// Half a second at 30 per second gives a value of 15, so copies move down 15 and the first
		// starts at 15 − 100 = −85. Another half second gives 30 and −70.
		background.onUpdate(0.5f);
		assertTiles(background, tile, -85);
		background.onUpdate(0.5f);
		assertTiles(background, tile, -70);
	}
}
