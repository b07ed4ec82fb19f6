// Stand-in for AndEngine (stubs/): makes the entity of a new particle.
package org.andengine.entity;

public interface IEntityFactory<T extends IEntity> {
	T create(float pX, float pY);
}
