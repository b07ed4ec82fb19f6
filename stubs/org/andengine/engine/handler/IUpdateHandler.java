// Stand-in for AndEngine (stubs/): something updated every frame with the seconds elapsed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
