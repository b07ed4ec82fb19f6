// Stand-in for AndEngine (stubs/): the scene graph node as callers see it.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Declares a small subset of AndEngine's IEntity, which also has members such as tags, z-index and
 * child sorting.
 */
public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	void setScale(float pScale);
	float getScaleX();
	float getScaleY();
	void setRotation(float pRotation);
	float getRotation();

	void setColor(Color pColor);
	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
	void setAlpha(float pAlpha);
	Color getColor();
	float getRed();
	float getGreen();
	float getBlue();
	float getAlpha();

	void setVisible(boolean pVisible);
	boolean isVisible();

	void registerEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();
	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	void clearUpdateHandlers();

	IEntity getParent();
	void setParent(IEntity pParent);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	void detachChildren();
	void detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);

	void reset();
	void onUpdate(float pSecondsElapsed);
	void onDraw(GLState pGLState, Camera pCamera);
}
