/*
 * Checks where a self-moving composite draws its copies for a negative and a positive factor after
 * one second.
 */
package com.zaltanor.andengine.tmextension.parallax;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

import com.zaltanor.andengine.tmextension.parallax.ParallaxComposite.ParallaxCompositeEntity;

public class ParallaxCompositeTest {

	/** An entity with no size that records where each copy is drawn, its own x included. */
	private static class Part extends Entity {
		final ArrayList<Float> mX = new ArrayList<Float>();

		Part() {
			// Its x of 252 is added to every recorded position.
			super(252, 0);
		}

		@Override
		protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
			mX.add(pGLState.getTranslationX());
		}
	}

	@Test
	public void autoCompositeRepeatsEveryWidthShiftedByFactorTimesValueBothWays() {
		final AutoParallaxComposite composite = new AutoParallaxComposite(5);
		final Part left = new Part();
		final Part right = new Part();
		composite.attachParallaxEntity(new ParallaxCompositeEntity(-12, 720, left));
		composite.attachParallaxEntity(new ParallaxCompositeEntity(12, 720, right));
		composite.onUpdate(1);
		composite.onDraw(new GLState(), new Camera(0, 0, 720, 1280));
		// onUpdate(1) makes the value 5; factor -12 gives -60, which needs no wrap, so copies land
		// at -60 and 660, plus 252.
		assertEquals("[192.0, 912.0]", left.mX.toString());
		// Factor 12 gives 60, which wraps to -660, so copies land at -660 and 60, plus 252.
		assertEquals("[-408.0, 312.0]", right.mX.toString());
	}
}
