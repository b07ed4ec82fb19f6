// Stand-in for AndEngine (stubs/): an entity with a width and a height.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

public interface IAreaShape extends IEntity {
	float getWidth();
	float getHeight();
	float getWidthScaled();
	float getHeightScaled();
	void onDraw(GLState pGLState, Camera pCamera);
}
