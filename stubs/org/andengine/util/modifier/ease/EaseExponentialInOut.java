// Stand-in for AndEngine (stubs/): exponential ease-in-out.
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float percentage = pSecondsElapsed / pDuration;
		if(percentage <= 0) {
			return 0;
		}
		if(percentage >= 1) {
			return 1;
		}
		if(percentage < 0.5f) {
			return (float) Math.pow(2, 20 * percentage - 10) / 2;
		}
		return 1 - (float) Math.pow(2, 10 - 20 * percentage) / 2;
	}
}
