// Stand-in for AndEngine (stubs/): gives each new particle a random scale between min and max.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinScale, mMaxScale;

	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
		mMinScale = pMinScale;
		mMaxScale = pMaxScale;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.getEntity().setScale(mMinScale + (float) Math.random() * (mMaxScale - mMinScale));
	}
}
