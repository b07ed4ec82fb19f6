// Stand-in for AndEngine (stubs/): hands the blend function to each new sprite (kept there, no effect).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.sprite.Sprite;

public class BlendFunctionParticleInitializer<T extends Sprite> implements IParticleInitializer<T> {
	private final int mBlendFunctionSource, mBlendFunctionDestination;

	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.getEntity().setBlendFunction(mBlendFunctionSource, mBlendFunctionDestination);
	}
}
