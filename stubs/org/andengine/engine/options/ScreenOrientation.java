// Stand-in for AndEngine (stubs/): only the type is needed; the project passes null.
package org.andengine.engine.options;

public enum ScreenOrientation {
}
