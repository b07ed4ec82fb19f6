// Stand-in for AndEngine (stubs/): a particle system whose particles are sprites of one region.
package org.andengine.entity.particle;

import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends ParticleSystem<Sprite> {
	public SpriteParticleSystem(IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, (pX, pY) -> new Sprite(pX, pY, pTextureRegion, pVertexBufferObjectManager), pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
	}
}
