// Stand-in for AndEngine (stubs/): a particle's entity, life time, velocity and expiry.
package org.andengine.entity.particle;

import org.andengine.entity.IEntity;

public class Particle<T extends IEntity> {
	private final T mEntity;
	private float mLifeTime, mVelocityX, mVelocityY;
	private boolean mExpired;

	public Particle(T pEntity) {
		mEntity = pEntity;
	}

	public T getEntity() { return mEntity; }
	public float getLifeTime() { return mLifeTime; }
	public boolean isExpired() { return mExpired; }
	public void setExpired(boolean pExpired) { mExpired = pExpired; }

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	/**
	 * Only setExpired ends a particle here; AndEngine's particle also expires itself once its life
	 * time reaches its expire time.
	 */
	void onUpdate(float pSecondsElapsed) {
		mLifeTime += pSecondsElapsed;
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
		mEntity.onUpdate(pSecondsElapsed);
	}
}
