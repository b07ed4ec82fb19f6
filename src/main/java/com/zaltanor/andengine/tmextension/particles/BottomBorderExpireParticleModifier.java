/*
 * Marks a particle expired once its entity's y exceeds a fixed border; it never clears the flag
 * again.
 */
package com.zaltanor.andengine.tmextension.particles;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.modifier.IParticleModifier;

/**
 * Expires a particle once its entity's y is past the bottom border.
 */
public class BottomBorderExpireParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	private final float mBottomBorder;

	public BottomBorderExpireParticleModifier(final float pBottomBorder) {
		mBottomBorder = pBottomBorder;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		// Running the same check at birth expires a particle spawned already past the border; a y
		// equal to the border stays alive.
		onUpdateParticle(pParticle);
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		if (pParticle.getEntity().getY() > mBottomBorder) {
			pParticle.setExpired(true);
		}
	}
}
