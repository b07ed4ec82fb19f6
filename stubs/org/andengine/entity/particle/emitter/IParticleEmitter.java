// Stand-in for AndEngine (stubs/): gives the point where the next particle appears.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes x and y, relative to the particle system, into pOffset[0] and pOffset[1]. */
	void getPositionOffset(float[] pOffset);
}
