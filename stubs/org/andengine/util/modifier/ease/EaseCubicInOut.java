// Stand-in for AndEngine (stubs/): cubic ease-in-out.
package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float percentage = pSecondsElapsed / pDuration;
		if(percentage < 0.5f) {
			return 4 * percentage * percentage * percentage;
		}
		float rest = 2 - 2 * percentage;
		return 1 - rest * rest * rest / 2;
	}
}
