// Stand-in for AndEngine (stubs/): keeps its colour, draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Background {
	private final float mRed, mGreen, mBlue;

	public Background(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void onUpdate(float pSecondsElapsed) {
	}

	public void onDraw(GLState pGLState, Camera pCamera) {
	}
}
