// Stand-in for AndEngine (stubs/): runs on each new particle and then on every update.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public interface IParticleModifier<T extends IEntity> {
	void onInitializeParticle(Particle<T> pParticle);
	void onUpdateParticle(Particle<T> pParticle);
}
