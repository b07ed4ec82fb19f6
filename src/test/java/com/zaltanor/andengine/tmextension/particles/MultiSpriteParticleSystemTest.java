package com.zaltanor.andengine.tmextension.particles;

import static org.junit.Assert.assertTrue;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class MultiSpriteParticleSystemTest {

	@Test
	public void particlesTakeRandomRegionsRerollingARepeatOnce() {
		final ITextureRegion[] regions = {new TextureRegion(null, 0, 0, 1, 1), new TextureRegion(null, 0, 0, 2, 2)};
		final MultiSpriteParticleSystem system = new MultiSpriteParticleSystem(pOffset -> { }, 400, 400, 400, regions, null);
		system.onUpdate(1);
		final Particle<Sprite>[] particles = system.getParticlesSprite();
		int repeats = 0;
		for (int i = 1; i < 400; i++) {
			final float width = particles[i].getEntity().getWidth();
			assertTrue(width == 1 || width == 2);
			if (width == particles[i - 1].getEntity().getWidth()) {
				repeats++;
			}
		}
		// A repeat needs the roll and its re-roll both to hit the previous region: 1 in 4 of 399
		// (mean 100, sd 8.7). Without the re-roll 1 in 2, with re-rolls until different none.
		assertTrue("repeats " + repeats, repeats > 50 && repeats < 150);
	}
}
