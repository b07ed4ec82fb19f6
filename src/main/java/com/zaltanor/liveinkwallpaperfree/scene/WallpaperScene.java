/*
 * Builds and runs the live wallpaper's scene: three scenery layers, an optional snowfall made of
 * eight sprite particle systems, and a full-screen black rectangle that fades away to reveal them.
 * Each layer is shifted horizontally by the page offset times its own multiplier, so nearer layers
 * move farther and give a parallax effect. The constructor applies this shift once, and
 * offsetSwitch repeats it whenever the offset changes. Every frame onManagedUpdate counts down a
 * timer. When the timer runs out, it asks the shared preferences container for the current time of
 * day and passes any change to the background and water layers as a timed transition.
 */
package com.zaltanor.liveinkwallpaperfree.scene;

import android.opengl.GLES20;

import com.zaltanor.andengine.tmextension.particles.BottomBorderExpireParticleModifier;
import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;
import com.zaltanor.liveinkwallpaperfree.scene.layers.BackgroundLayer;
import com.zaltanor.liveinkwallpaperfree.scene.layers.ForegroundLayer;
import com.zaltanor.liveinkwallpaperfree.scene.layers.WaterBoatLayer;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class WallpaperScene extends Scene {
	/**
	 * Owning service; it supplies the screen size, preview flag, textures, preferences, engine and
	 * vertex buffer manager used by everything built here.
	 */
	MainWallpaperService mService;
	
	//time
	float mTransitionDelay;
	
	//layers
	BackgroundLayer mBackgroundLayer;
	WaterBoatLayer mWaterBoatLayer;
	ForegroundLayer mForegroundLayer;
	/**
	 * Holds all snow particle systems so one setX moves the whole snowfall; it stays null when
	 * snow is off, which is why every parallax update checks it.
	 */
	Entity mParticlesEntity;

	//effect
	final Rectangle rectangle;

	//scrolling
	float mBackgroundLayerWideMultiplier = 0.06f;
	/**
	 * Parallax factors: a layer's x is -width * offset * factor, so for the same swipe the
	 * particles move about 7.7 times as far as the background (0.46 / 0.06).
	 */
	float mWaterBoatLayerWideMultiplier = 0.18f;
	float mForegroundLayerWideMultiplier = 0.38f;
	float mParticlesEntityWideMultiplier = 0.46f;
	
	public WallpaperScene(MainWallpaperService pService, float pCameraOffset) {
		mService = pService;

		mBackgroundLayer = new BackgroundLayer(mService);
		mWaterBoatLayer = new WaterBoatLayer(mService);
		mForegroundLayer = new ForegroundLayer(mService);
		
		// Children are drawn in attach order, so the background comes first and the foreground
		// over it; snow and the fade rectangle are attached later and end up on top.
		this .attachChild(this.mBackgroundLayer);
		this .attachChild(this.mWaterBoatLayer);
		this .attachChild(this.mForegroundLayer);
		
		// The particle systems are created only here, and only when the snow preference is on at
		// construction.
		if (pService.mPreferencesContainer.world_objects_sky_snow) {
			mParticlesEntity = new Entity(0, 0);
			
			// Eight snowflake variants, indices 0 to 7; each one feeds its own particle system
			// below.
			ITextureRegion mSnowflakeTextureRegion01 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(0);
			ITextureRegion mSnowflakeTextureRegion02 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(1);
			ITextureRegion mSnowflakeTextureRegion03 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(2);
			ITextureRegion mSnowflakeTextureRegion04 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(3);
			ITextureRegion mSnowflakeTextureRegion05 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(4);
			ITextureRegion mSnowflakeTextureRegion06 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(5);
			ITextureRegion mSnowflakeTextureRegion07 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(6);
			ITextureRegion mSnowflakeTextureRegion08 = pService.mTexturesLoader.mSnowflakesTextures.getSnowflakeTextureRegion(7);
			
			// If any of the first four regions is null, no particle system is made, but the empty
			// holder entity is still attached below.
			if (mSnowflakeTextureRegion01 != null && mSnowflakeTextureRegion02 != null && mSnowflakeTextureRegion03 != null && mSnowflakeTextureRegion04 != null) {
				// Spawn strip centred at x = width, y = -128, twice the screen width wide and 1 px
				// high. For a 720 px screen, flakes start anywhere from x 0 to 1440, 128 px beyond
				// the top edge. The double width keeps flakes in view after the holder is shifted
				// left by up to 0.46 * width.
				final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(pService.getWidth(), -128, pService.getWidth() * 2, 1);
				// All eight systems share the one emitter, and each spawns at a fixed rate of 1
				// (min and max) with at most 20 live particles, so up to 160 flakes can be alive
				// at once.
				final SpriteParticleSystem particleSystem01 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion01, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem02 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion02, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem03 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion03, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem04 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion04, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem05 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion05, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem06 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion06, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem07 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion07, pService.getVertexBufferObjectManager());
				final SpriteParticleSystem particleSystem08 = new SpriteParticleSystem(particleEmitter, 1, 1, 20, mSnowflakeTextureRegion08, pService.getVertexBufferObjectManager());
				
				// Additive blending (source alpha, one) brightens whatever lies behind a flake.
				// Velocity is -10 to -30 horizontally and 50 to 70 vertically, and scale is 0.2 to
				// 0.7. Each flake turns from 0 to 360 degrees over its first 20 seconds, and the
				// expiry modifier is given the screen height read once here.
				particleSystem01.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem01.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem01.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.7f));
				particleSystem01.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem01.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem01);
				
				particleSystem02.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem02.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem02.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.7f));
				particleSystem02.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem02.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem02);
				
				particleSystem03.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem03.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem03.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.7f));
				particleSystem03.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem03.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem03);
				
				particleSystem04.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem04.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				// Systems 04 and 08 use a minimum scale of 0.3 instead of 0.2, so their smallest
				// flakes are larger; all their other settings match the rest.
				particleSystem04.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.3f, 0.7f));
				particleSystem04.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem04.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem04);
				
				particleSystem05.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem05.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem05.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.7f));
				particleSystem05.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem05.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem05);
				
				particleSystem06.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem06.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem06.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.7f));
				particleSystem06.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem06.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem06);
				
				particleSystem07.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem07.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem07.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.7f));
				particleSystem07.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem07.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem07);
				
				particleSystem08.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
				particleSystem08.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, -30, 50, 70));
				particleSystem08.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.3f, 0.7f));
				particleSystem08.addParticleModifier(new BottomBorderExpireParticleModifier<Sprite>(pService.getHeight()));
				particleSystem08.addParticleModifier(new RotationParticleModifier<Sprite>(0f, 20f, 0, 360));
				mParticlesEntity.attachChild(particleSystem08);
			}

			// Attached after the three layers, so the snow is drawn in front of the foreground.
			this .attachChild(this.mParticlesEntity);
		}
		
		//set initial parallax
		if (mService.isPreview()) {
			// In preview the offset is fixed at 0.5, the middle. For width 720 this gives x =
			// -21.6, -64.8, -136.8 and -165.6 for background, water, foreground and snow.
			mBackgroundLayer.setX(mService.getWidth() * 0.5f * -mBackgroundLayerWideMultiplier);
			mWaterBoatLayer.setX(mService.getWidth() * 0.5f * -mWaterBoatLayerWideMultiplier);
			mForegroundLayer.setX(mService.getWidth() * 0.5f * -mForegroundLayerWideMultiplier);
			if (mService.mPreferencesContainer.world_objects_sky_snow)
				if (mParticlesEntity != null)
					mParticlesEntity.setX(mService.getWidth() * 0.5f * -mParticlesEntityWideMultiplier);
		} else {
			// Otherwise the passed offset is used. At offset 1.0 on width 720 the background sits
			// at -43.2 and the foreground at -273.6; at 0.0 every layer sits at 0.
			mBackgroundLayer.setX(mService.getWidth() * pCameraOffset * -mBackgroundLayerWideMultiplier);
			mWaterBoatLayer.setX(mService.getWidth() * pCameraOffset * -mWaterBoatLayerWideMultiplier);
			mForegroundLayer.setX(mService.getWidth() * pCameraOffset * -mForegroundLayerWideMultiplier);
			if (mService.mPreferencesContainer.world_objects_sky_snow)
				if (mParticlesEntity != null)
					mParticlesEntity.setX(mService.getWidth() * pCameraOffset * -mParticlesEntityWideMultiplier);
		}
		
		//effect
		this.rectangle = new Rectangle(0, 0, mService.getWidth(), mService.getHeight(), mService.getVertexBufferObjectManager());
		// Opaque black cover over the whole screen, attached after every other child so it hides
		// the scene until its fade ends.
		this.rectangle.setColor(0, 0, 0, 1);
		super.attachChild(this.rectangle);
		// The scene starts fully black and begins fading after 0.1 s.
		fadeOut(0.1f);
	}
	
	/**
	 * Sets the cover back to fully opaque at once, waits pDelay seconds, then fades alpha from 1
	 * to 0 over 1 second with a strong ease-out, so most of the fade happens early. For pDelay 0.1
	 * the screen is clear at 1.1 s.
	 */
	public void fadeOut(float pDelay) {
		this.rectangle.setAlpha(1);
		this.rectangle.setVisible(true);
		SequenceEntityModifier eModFadeOut = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// Hiding is posted to the update thread once the fade has finished, so the
						// transparent rectangle stops being drawn at all.
						mService.getEngine().runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								rectangle.setVisible(false);
							}
						});
					}}
				, new DelayModifier(pDelay)
				, new AlphaModifier(1f, 1f, 0f, EaseStrongOut.getInstance()));
		rectangle.registerEntityModifier(eModFadeOut);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Children and their modifiers update first; then the time-of-day timer is checked.
		super .onManagedUpdate(pSecondsElapsed);

		//check time
		this.mTransitionDelay -= pSecondsElapsed;
		// mTransitionDelay starts at 0, so the very first frame reads the time of day right away.
		if (this.mTransitionDelay <= 0) {

			int lastState = mService.mPreferencesContainer.daytime_list;
			// calcCurrentDayTime may update daytime_list; comparing it with the value saved just
			// before shows whether a new period of the day began.
			mService.mPreferencesContainer.calcCurrentDayTime();
			if (lastState != mService.mPreferencesContainer.daytime_list) {
				// After a change, the next check waits the full transition_time, so no new
				// transition starts while one is running. With transition_time 5, the layers
				// change over 5 s and the time is read again after those 5 s.
				this.mTransitionDelay = mService.mPreferencesContainer.transition_time;
				//calc current state
				this.updateSceneState(mService.mPreferencesContainer.transition_time);
			} else {
				this.mTransitionDelay = 1.0f; // check again in 1s
			}
		}
	}
	
	/**
	 * Passes the transition length to the background and water layers only; the foreground and the
	 * snow are not told about day-time changes here.
	 */
	public void updateSceneState(float pTransitionLenght) {
		mBackgroundLayer.updateState(pTransitionLenght);
		mWaterBoatLayer.updateState(pTransitionLenght);
	}
	
	/**
	 * Uses the same formula as the constructor. pOffset is ignored in preview, where the middle
	 * value 0.5 is used, so the preview does not scroll.
	 */
	public void offsetSwitch(float pOffset) {	// parallax update
		if (mService.isPreview()) {
			mBackgroundLayer.setX(mService.getWidth() * 0.5f * -mBackgroundLayerWideMultiplier);
			mWaterBoatLayer.setX(mService.getWidth() * 0.5f * -mWaterBoatLayerWideMultiplier);
			mForegroundLayer.setX(mService.getWidth() * 0.5f * -mForegroundLayerWideMultiplier);
			if (mService.mPreferencesContainer.world_objects_sky_snow)
				if (mParticlesEntity != null)
					mParticlesEntity.setX(mService.getWidth() * 0.5f * -mParticlesEntityWideMultiplier);
		} else {
			// Each layer's shift is proportional to its multiplier, so the layers keep their
			// relative spacing at every offset between 0 and 1.
			mBackgroundLayer.setX(mService.getWidth() * pOffset * -mBackgroundLayerWideMultiplier);
			mWaterBoatLayer.setX(mService.getWidth() * pOffset * -mWaterBoatLayerWideMultiplier);
			mForegroundLayer.setX(mService.getWidth() * pOffset * -mForegroundLayerWideMultiplier);
			if (mService.mPreferencesContainer.world_objects_sky_snow)
				if (mParticlesEntity != null)
					mParticlesEntity.setX(mService.getWidth() * pOffset * -mParticlesEntityWideMultiplier);
		}
	}
}
