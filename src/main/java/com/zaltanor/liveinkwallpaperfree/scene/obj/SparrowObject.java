/*
 * Wraps one animated sparrow sprite that periodically flies across the screen from right to left
 * while bobbing around a fixed y. A repeating timer on the sprite replaces its modifiers each
 * period with a horizontal sweep and an endless vertical wave. The overridden transform and size
 * accessors forward to the sprite, so callers move and style the sprite rather than this
 * container.
 */
package com.zaltanor.liveinkwallpaperfree.scene.obj;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

public class SparrowObject extends Entity {
	
	String TAG = "BoatObject";
	
	Random randomSrc = new Random();
	
	// flight interval, 40 to 69 seconds
	float xPeriod = randomSrc.nextInt(30) + 40;
	
	AnimatedSprite mSprite;
	
	public SparrowObject(final MainWallpaperService pService, final float pY) {
		
		ITiledTextureRegion textureRegion = pService.mTexturesLoader.mOtherTextures.getSparrowTextureRegion();
		// The sprite starts off-screen at 1.3 screen widths, so nothing is visible until the timer
		// first fires, one full period after construction.
		mSprite = new AnimatedSprite(pService.getWidth() * 1.3f, pY,
				textureRegion, pService.getVertexBufferObjectManager());
		
		mSprite.registerUpdateHandler(new TimerHandler(xPeriod, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						
						// A 7-second sweep from 1.3 widths to -0.3 times the screen height. On a
						// 480x800 screen, x runs from 624 to -240.
						SequenceEntityModifier eModMove = new SequenceEntityModifier(
								new MoveXModifier(7.0f, pService.getWidth() * 1.3f, pService.getHeight() * -0.3f));
						// The sprite bobs 2.5% of the screen height above and below pY, taking 2
						// seconds each way and looping forever.
						LoopEntityModifier eModWave = new LoopEntityModifier(new SequenceEntityModifier(
								new MoveYModifier(2.0f, pY + (pService.getHeight() * 0.025f), pY - (pService.getHeight() * 0.025f), EaseExponentialInOut.getInstance()),
								new MoveYModifier(2.0f, pY - (pService.getHeight() * 0.025f), pY + (pService.getHeight() * 0.025f), EaseExponentialInOut.getInstance())));
						
						// Clearing first stops the waves from earlier periods piling up, since
						// each looping modifier never ends on its own.
						mSprite.clearEntityModifiers();
						mSprite.registerEntityModifier(eModMove);
						mSprite.registerEntityModifier(eModWave);
					}
				}));
		
		// The animation advances one frame every 50 ms.
		mSprite.animate(50);
		// The scale pivot sits at the bottom centre of the texture region.
		mSprite.setScaleCenter(textureRegion.getWidth()/2, textureRegion.getHeight());
		
		// ENTITY
		attachChild(mSprite);
	}
	
	public void attachToScene(Scene pScene)
	{
		pScene.attachChild(this);
	}
	
	/**
	 * These overrides act on the inner sprite, so the container's own transform is left as it is.
	 */
	@Override
	public void setScale(float pScale)
	{
		mSprite.setScale(pScale);
	}
	
	@Override
	public void setRotation(float rotation)
	{
		mSprite.setRotation(rotation);
	}
	
	@Override
	public void setColor(float pRed, float pGreen, float pBlue)
	{
		mSprite.setColor(pRed, pGreen, pBlue);
	}
	
	@Override
	public void setY(float pY)
	{
		mSprite.setY(pY);
	}
	
	public float getPositionX()
	{
		return mSprite.getX();
	}
	
	public float getPositionY()
	{
		return mSprite.getY();
	}
	
	@Override
	public float getRotation()
	{
		return mSprite.getRotation();
	}
	
	public float getWidth()
	{
		return mSprite.getWidth();
	}
	
	public float getHeight()
	{
		return mSprite.getHeight();
	}
}
