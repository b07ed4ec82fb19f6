// Stand-in for AndEngine (stubs/): quintic ease-out.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float rest = 1 - pSecondsElapsed / pDuration;
		return 1 - rest * rest * rest * rest * rest;
	}
}
