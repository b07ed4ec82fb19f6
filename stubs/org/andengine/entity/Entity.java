// Stand-in for AndEngine (stubs/): keeps the scene graph and update loop, draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private IEntity mParent;
	private float mX, mY, mRotation;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true, mCullingEnabled, mIgnoreUpdate, mDisposed;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getRotation() { return mRotation; }

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue, mAlpha);
	}

	/** The one method that writes the colour; every other colour setter ends here. */
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public void setAlpha(float pAlpha) {
		setColor(mRed, mGreen, mBlue, pAlpha);
	}

	/**
	 * Returns a fresh Color on each call, so changing it leaves the entity as it was. AndEngine
	 * instead returns the entity's own Color object.
	 */
	public Color getColor() { return new Color(mRed, mGreen, mBlue, mAlpha); }
	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }

	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public boolean isVisible() { return mVisible; }
	public void setCullingEnabled(boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }

	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	public IEntity getParent() { return mParent; }
	public void setParent(IEntity pParent) { mParent = pParent; }

	public void attachChild(IEntity pEntity) {
		if(pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent.");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if(!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for(IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public void detachSelf() {
		if(mParent != null) {
			mParent.detachChild(this);
		}
	}

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mRotation = 0;
		mScaleX = 1;
		mScaleY = 1;
		setColor(1, 1, 1, 1);
		for(IEntity child : mChildren) {
			child.reset();
		}
	}

	public void dispose() {
		if(mDisposed) {
			throw new IllegalStateException("Entity already disposed.");
		}
		mDisposed = true;
	}

	public boolean isDisposed() { return mDisposed; }

	public void onUpdate(float pSecondsElapsed) {
		if(!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Update handlers, then entity modifiers, then children; each over a snapshot taken when its turn comes. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for(IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if(mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for(IEntityModifier entityModifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
			if(mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if(entityModifier.isFinished()) {
					mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for(IEntity child : mChildren.toArray(new IEntity[0])) {
			if(child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/**
	 * Only translates by x and y before drawing children; rotation, scale, scale centre and
	 * culling are stored but never applied. AndEngine's Entity applies all of them and skips
	 * drawing a culled entity.
	 */
	public void onDraw(GLState pGLState, Camera pCamera) {
		if(mVisible) {
			pGLState.pushModelViewGLMatrix();
			pGLState.translateModelViewGLMatrixf(getX(), getY(), 0);
			onManagedDraw(pGLState, pCamera);
			pGLState.popModelViewGLMatrix();
		}
	}

	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		for(IEntity child : mChildren) {
			child.onDraw(pGLState, pCamera);
		}
	}
}
