// Stand-in for AndEngine (stubs/): turns a particle from one angle to another between two ages.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class RotationParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float mFromTime, mToTime, mFromRotation, mToRotation;

	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.getEntity().setRotation(mFromRotation);
	}

	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
		float lifeTime = pParticle.getLifeTime();
		// Past pToTime this stub sets the end rotation; AndEngine only changes rotation strictly
		// between the two ages.
		if(lifeTime >= mToTime) {
			pParticle.getEntity().setRotation(mToRotation);
		} else if(lifeTime >= mFromTime) {
			pParticle.getEntity().setRotation(mFromRotation + (mToRotation - mFromRotation) * (lifeTime - mFromTime) / (mToTime - mFromTime));
		}
	}
}
