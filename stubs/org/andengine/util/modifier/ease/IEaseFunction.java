// Stand-in for AndEngine (stubs/): maps elapsed time to a 0..1 share of a modifier's change.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
