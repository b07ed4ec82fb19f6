/*
 * Builds a particle system whose particles are sprites, each given a texture region drawn at
 * random from a supplied array. Both public constructors reach the superclass with a factory that
 * makes that draw; the protected constructor accepts any factory. The last drawn index sits in a
 * static field that every instance shares, so the repeat check spans all systems.
 */
package com.zaltanor.andengine.tmextension.particles;

import java.util.Random;

import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MultiSpriteParticleSystem extends ParticleSystem<Sprite>
{
	static Random random=new Random();
	/**
	 * Starts at 0, so the first sprite made after class load is re-rolled if it draws index 0.
	 */
	private static int previous;
    public MultiSpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion[] pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this(0, 0, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
	}
    public MultiSpriteParticleSystem(final float pX, final float pY, final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion[] pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, new IEntityFactory<Sprite>(){@Override
		public Sprite create(float pX, float pY)
		{
			// pick a random region, re-rolling once if it repeats the previous one
			int n=random.nextInt(pTextureRegion.length);
			// Only one re-roll is made, so repeats still happen: with 3 regions and previous at 1,
			// a redraw of 1 comes up one time in three. An empty array makes nextInt throw
			// IllegalArgumentException.
			if (previous==n)
				n=random.nextInt(pTextureRegion.length);
			previous=n;
			return new Sprite(pX, pY, pTextureRegion[n], pVertexBufferObjectManager);}}, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
	}
	protected MultiSpriteParticleSystem(final float pX, final float pY, final IEntityFactory<Sprite> pEntityFactory, final IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum)
	{
		super(pX, pY, pEntityFactory, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
	}
	/**
	 * Hands out the superclass's own particle array, not a copy.
	 */
	public Particle<Sprite>[] getParticlesSprite()
	{
		return mParticles;
	}
}
