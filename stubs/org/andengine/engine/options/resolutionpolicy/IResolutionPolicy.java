// Stand-in for AndEngine (stubs/): there is no surface to size.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
