// Stand-in for AndEngine (stubs/): moves x through setX, linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private final float mFromX, mToX;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, null);
		mFromX = pFromX;
		mToX = pToX;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		pEntity.setX(getValue(mFromX, mToX, pPercentage));
	}
}
