// Stand-in for AndEngine (stubs/): spawns, moves, updates and expires particles; draws nothing.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.util.GLState;

public class ParticleSystem<T extends IEntity> extends Entity {
	private final IEntityFactory<T> mEntityFactory;
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<IParticleInitializer<T>>();
	private final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<IParticleModifier<T>>();
	private final float[] mSpawnPosition = new float[2];
	/** The live particles, oldest first, in [0, mParticlesAlive); the rest are null. */
	protected final Particle<T>[] mParticles;
	private int mParticlesAlive;
	private float mParticlesDueToSpawn;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public ParticleSystem(float pX, float pY, IEntityFactory<T> pEntityFactory, IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
		super(pX, pY);
		mEntityFactory = pEntityFactory;
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticles = new Particle[pParticlesMaximum];
	}

	public void addParticleInitializer(IParticleInitializer<T> pParticleInitializer) { mParticleInitializers.add(pParticleInitializer); }
	public void addParticleModifier(IParticleModifier<T> pParticleModifier) { mParticleModifiers.add(pParticleModifier); }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for(int i = mParticlesAlive - 1; i >= 0; i--) {
			Particle<T> particle = mParticles[i];
			particle.onUpdate(pSecondsElapsed);
			for(IParticleModifier<T> particleModifier : mParticleModifiers) {
				particleModifier.onUpdateParticle(particle);
			}
			if(particle.isExpired()) {
				System.arraycopy(mParticles, i + 1, mParticles, i, mParticlesAlive - i - 1);
				mParticles[--mParticlesAlive] = null;
			}
		}
		float rate = mRateMinimum + (float) Math.random() * (mRateMaximum - mRateMinimum);
		mParticlesDueToSpawn += rate * pSecondsElapsed;
		int particlesToSpawn = (int) mParticlesDueToSpawn;
		mParticlesDueToSpawn -= particlesToSpawn;
		for(int i = 0; i < particlesToSpawn && mParticlesAlive < mParticles.length; i++) {
			spawnParticle();
		}
	}

	private void spawnParticle() {
		mParticleEmitter.getPositionOffset(mSpawnPosition);
		// Each spawn creates a new Particle and entity, and expired ones are dropped as null;
		// AndEngine's particle system keeps expired particles at the end of the array and reuses
		// them on the next spawn, resetting them and repositioning their entities.
		Particle<T> particle = new Particle<T>(mEntityFactory.create(mSpawnPosition[0], mSpawnPosition[1]));
		mParticles[mParticlesAlive++] = particle;
		for(IParticleInitializer<T> particleInitializer : mParticleInitializers) {
			particleInitializer.onInitializeParticle(particle);
		}
		for(IParticleModifier<T> particleModifier : mParticleModifiers) {
			particleModifier.onInitializeParticle(particle);
		}
	}

	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		super.onManagedDraw(pGLState, pCamera);
		for(int i = 0; i < mParticlesAlive; i++) {
			mParticles[i].getEntity().onDraw(pGLState, pCamera);
		}
	}
}
