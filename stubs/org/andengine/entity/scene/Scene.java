// Stand-in for AndEngine (stubs/): the root entity; setSpeed only keeps its two values.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {
	private float mSpeedX, mSpeedY;

	public void setSpeed(float pSpeedX, float pSpeedY) {
		mSpeedX = pSpeedX;
		mSpeedY = pSpeedY;
	}
}
