// Stand-in for AndEngine (stubs/): takes its duration and changes nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
	}
}
