// Stand-in for AndEngine (stubs/): keeps the model-view translation on a stack instead of calling OpenGL.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class GLState {
	private final ArrayDeque<float[]> mModelViewStack = new ArrayDeque<float[]>();
	private float mTranslationX, mTranslationY;

	public void pushModelViewGLMatrix() {
		mModelViewStack.push(new float[] {mTranslationX, mTranslationY});
	}

	public void popModelViewGLMatrix() {
		float[] translation = mModelViewStack.pop();
		mTranslationX = translation[0];
		mTranslationY = translation[1];
	}

	public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
		mTranslationX += pX;
		mTranslationY += pY;
	}

	public float getTranslationX() { return mTranslationX; }
	public float getTranslationY() { return mTranslationY; }
}
