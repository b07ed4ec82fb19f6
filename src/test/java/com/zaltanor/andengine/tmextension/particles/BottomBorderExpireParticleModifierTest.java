/*
 * Checks that the border is strict, both on update and at birth.
 */
package com.zaltanor.andengine.tmextension.particles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;
import org.junit.Test;

public class BottomBorderExpireParticleModifierTest {

	@Test
	public void expiresOnlyPastTheBorder() {
		final BottomBorderExpireParticleModifier<Entity> modifier = new BottomBorderExpireParticleModifier<Entity>(470);
		final Particle<Entity> particle = new Particle<Entity>(new Entity(0, 470));
		modifier.onInitializeParticle(particle);
		modifier.onUpdateParticle(particle);
		// A y equal to the border, 470, stays alive through both birth and update.
		assertFalse(particle.isExpired());
		particle.getEntity().setY(470.5f);
		modifier.onUpdateParticle(particle);
		assertTrue(particle.isExpired());
		final Particle<Entity> bornBelow = new Particle<Entity>(new Entity(0, 471));
		modifier.onInitializeParticle(bornBelow);
		// Born at 471, past 470, the particle expires at initialisation without any update.
		assertTrue(bornBelow.isExpired());
	}
}
