// Stand-in for AndEngine (stubs/): moves red, green and blue through setColor(r, g, b); alpha stays.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ColorModifier extends EntityModifier {
	private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue;

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor, IEaseFunction pEaseFunction) {
		this(pDuration, pFromColor.getRed(), pToColor.getRed(), pFromColor.getGreen(), pToColor.getGreen(), pFromColor.getBlue(), pToColor.getBlue(), pEaseFunction);
	}

	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromRed = pFromRed;
		mToRed = pToRed;
		mFromGreen = pFromGreen;
		mToGreen = pToGreen;
		mFromBlue = pFromBlue;
		mToBlue = pToBlue;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		pEntity.setColor(getValue(mFromRed, mToRed, pPercentage), getValue(mFromGreen, mToGreen, pPercentage), getValue(mFromBlue, mToBlue, pPercentage));
	}
}
