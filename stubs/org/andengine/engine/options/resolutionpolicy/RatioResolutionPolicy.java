// Stand-in for AndEngine (stubs/): there is no surface to size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
