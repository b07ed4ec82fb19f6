/*
 * Builds the far layer of the wallpaper scene. It holds a tinted background strip, an optional sun
 * or moon orb, a fog strip at the bottom, an optional sparrow, coast objects picked from the
 * preferences and up to three cloud bands, each scrolled by its own AutoParallaxObject. The
 * constructor reads every choice once from the service's preferences, and the sailing mode decides
 * whether coast objects scroll as a sequence or stand as one random object. Children are attached
 * in the order background, orb, fog, sparrow, coast objects and clouds, which AndEngine draws in
 * that order by default. updateState later eases colours and the orb toward the current
 * preferences.
 */
package com.zaltanor.liveinkwallpaperfree.scene.layers;

import android.opengl.GLES20;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;
import com.zaltanor.liveinkwallpaperfree.scene.obj.SparrowObject;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class BackgroundLayer extends Entity {
	
	MainWallpaperService mService;
	
	private AutoParallaxObject mBackgroundParallax;
	
	private Sprite mBackgroundSprite01;
	private Sprite mBackgroundSprite02;
	
	private ITextureRegion mOrbTextureRegion;
	private Sprite mOrbSprite;
	
	private ITextureRegion[] mBackgrounObjectsTextureRegion;
	private Sprite[] mBackgrounObjectsSprite;
	private AutoParallaxObject mBackgroundObjectsParallaxSequence; 
	
	private Sprite[] mCloudSprite01;
	private Sprite[] mCloudSprite02;
	private Sprite[] mCloudSprite03;
	
	private AutoParallaxObject mCloudParallaxSequence;
	
	
	Random randomSrc = new Random();
	
	/**
	 * Scroll factor for the background strip: travelling sets -4 and drifting sets -1. Any other
	 * mode keeps the default -1, so travelling scrolls the background four times as fast as
	 * drifting.
	 */
	int mParallaxFactor = -1;
	
	public BackgroundLayer(MainWallpaperService pService)
	{
		mService = pService;
		
		int parallaxChangePerSecond = 2;
		
		mBackgroundParallax = new AutoParallaxObject(parallaxChangePerSecond);
		
		// The sailing-mode string must be non-null here, since equals is called on it.
		if (pService.mPreferencesContainer.boat_sailingmode_list.equals("travelling")) mParallaxFactor = -4; else
		if (pService.mPreferencesContainer.boat_sailingmode_list.equals("drifting")) mParallaxFactor = -1;
		
		ITextureRegion mBackgroundTextureRegion = pService.mTexturesLoader.mBackgroundTextures.getBackgroundTextureRegion();
		
			mBackgroundSprite01 = new Sprite(0,0,mBackgroundTextureRegion,pService.getVertexBufferObjectManager());
			mBackgroundParallax.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(mParallaxFactor, 1.1f, -1.0f, mBackgroundSprite01));
			// In portrait a second copy is placed right under the first, overlapping it by one
			// pixel (y = scaled height - 1), so the taller screen is covered without a gap.
			if (!pService.isLandscape()){
				mBackgroundSprite02 = new Sprite(0,mBackgroundSprite01.getHeightScaled()-1 ,mBackgroundTextureRegion, mService.getVertexBufferObjectManager());
				mBackgroundParallax.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(mParallaxFactor, 1.1f, -1.0f, mBackgroundSprite02));
			}
			mBackgroundParallax.setColor(pService.mPreferencesContainer.getBackgroundColor());
		
		attachChild(mBackgroundParallax);
		
		// create sun/moon sprite
		if (pService.mPreferencesContainer.world_objects_sky_orb) {
			// The same ObjectState is used again in updateOrbState as the target, so the start and
			// target positions follow one formula.
			ObjectState orbState = getOrbState(); 
			mOrbTextureRegion = pService.mTexturesLoader.mBackgroundObjectsTextures.getOrbTextureRegion();
			// orbState.x sets the orb's right edge as a fraction of screen width. For example,
			// with width 480 and a 64-pixel texture, x = 480 * 0.875 - 64 = 356.
			mOrbSprite = new Sprite(pService.getWidth() * orbState.x - mOrbTextureRegion.getWidth(), pService.getHeight() * orbState.y, mOrbTextureRegion, pService.getVertexBufferObjectManager());
			mOrbSprite.setColor(orbState.r, orbState.g, orbState.b, orbState.alpha);
			// Standard alpha blending lets the orb's alpha (0.8 to 1.0 for daytimes 1 to 5) show
			// the background through it.
			mOrbSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			attachChild(mOrbSprite);
		}
		
		
		ITextureRegion mRiverFogTextureRegion = pService.mTexturesLoader.mWaterObjectsTextures.getWaterFogTextureRegion();
		// The region is widened to twice the screen width before the sprite is built, so the
		// sprite takes the wider size.
		mRiverFogTextureRegion.setTextureWidth(pService.getWidth()*2);
		// Bottom-aligned: y = screen height minus the fog region's height.
		Sprite mRiverFogSprite = new Sprite(0,pService.getHeight() - mRiverFogTextureRegion.getHeight() ,mRiverFogTextureRegion,pService.getVertexBufferObjectManager());
		attachChild(mRiverFogSprite);
		
		
		// sparrow 
        if (pService.mPreferencesContainer.world_objects_sky_sparrow) {
        	SparrowObject mSparrowObject = new SparrowObject(pService, pService.getHeight() * 0.3f);
        	attachChild(mSparrowObject);
        }
        
		//background objects 
		
		
		// determine visible coast objects 
		if (pService.mPreferencesContainer.boat_sailingmode_list.equals("travelling")){
			
			// The flags are indexed like getBackObjTextureRegion, and a true flag marks a coast
			// object as chosen.
			boolean[] mCoastObjList = pService.mPreferencesContainer.world_objects_coast_custom;
			int coastObjQuantity = 0;
			
			for (int i = 0; i < mCoastObjList.length ;i++)
			{
				if (mCoastObjList[i]) coastObjQuantity++;
			}
			
			// With no object chosen, nothing is created and mBackgroundObjectsParallaxSequence
			// stays null, which updateBackgroundObjects checks for.
			if (coastObjQuantity != 0) {
				 if (coastObjQuantity > 0)
				 {
					 
					 // initialize arrays 
					 mBackgrounObjectsTextureRegion = new TextureRegion[coastObjQuantity];
					 mBackgrounObjectsSprite = new Sprite[coastObjQuantity];
					 
					 int objCounter = 0;
					 // Chosen indices are packed into consecutive slots. For example, flags {true,
					 // false, true} put objects 0 and 2 into slots 0 and 1.
					 for (int i = 0; i < mCoastObjList.length ;i++)
					 {
						 if (mCoastObjList[i]){
							 
							 mBackgrounObjectsTextureRegion[objCounter] = pService.mTexturesLoader.mBackgroundObjectsTextures.getBackObjTextureRegion(i);;
							 objCounter++;
						 }
					 }
					// create sprites
					 for (int i = 0; i < mBackgrounObjectsSprite.length; i++)
						{
				        	
							// Every coast object is placed with its bottom at 70% of screen
							// height.
							mBackgrounObjectsSprite[i] = new Sprite(0,pService.getHeight() * 0.7f - mBackgrounObjectsTextureRegion[i].getHeight(),mBackgrounObjectsTextureRegion[i], mService.getVertexBufferObjectManager());
						    // Culling skips drawing sprites that have scrolled off screen.
						    mBackgrounObjectsSprite[i].setCullingEnabled(true);
				        }
					 mBackgroundObjectsParallaxSequence = new AutoParallaxObject(2);
				        // All chosen objects scroll as one sequence with factor -2, half the
				        // background's -4 in travelling mode.
				        mBackgroundObjectsParallaxSequence.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-2, 1.1f, pService.getWidth() * 0.2f, mBackgrounObjectsSprite));
				        mBackgroundObjectsParallaxSequence.setColor(this.mService.mPreferencesContainer.getBackgroundObjectsState());
				    attachChild(mBackgroundObjectsParallaxSequence);	
				 }
			};	
			
		} else 
			if (pService.mPreferencesContainer.boat_sailingmode_list.equals("drifting")){
				
				boolean[] mCoastObjList = pService.mPreferencesContainer.world_objects_coast_custom;
				
				int coastObjQuantity = 0;
				
				for (int i = 0; i < mCoastObjList.length ;i++)
				{
					if (mCoastObjList[i]) coastObjQuantity++;
				}
				if (coastObjQuantity != 0) {
					 if (coastObjQuantity > 0)
					 {		
						 // Drifting keeps only one object, picked at random among the chosen ones.
						 // getRandomNumber cannot return -1 here because at least one flag is set.
						 mBackgrounObjectsTextureRegion = new TextureRegion[1];
						 mBackgrounObjectsSprite = new Sprite[1];
						
						 // add a single randomly chosen visible object to array
						 mBackgrounObjectsTextureRegion[0] =  pService.mTexturesLoader.mBackgroundObjectsTextures.getBackObjTextureRegion(getRandomNumber(mCoastObjList));
						 
						 // Centred horizontally at 75% of the width. For example, with width 480
						 // and a 100-pixel object, x = 360 - 50 = 310.
						 mBackgrounObjectsSprite[0] = new Sprite(pService.getWidth() * 0.75f - mBackgrounObjectsTextureRegion[0].getWidth()/2, 
								 pService.getHeight() * 0.7f - mBackgrounObjectsTextureRegion[0].getHeight(),
								 mBackgrounObjectsTextureRegion[0], 
								 mService.getVertexBufferObjectManager());
						 
						 mBackgroundObjectsParallaxSequence = new AutoParallaxObject(2);
					        // Factor 0, unlike the -2 used when travelling.
					        mBackgroundObjectsParallaxSequence.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(0, 1.1f, pService.getWidth() * 1.0f, mBackgrounObjectsSprite));
					        mBackgroundObjectsParallaxSequence.setColor(this.mService.mPreferencesContainer.getBackgroundObjectsState());
					    attachChild(mBackgroundObjectsParallaxSequence);	
					 }
				};	
				
			}
		
		//background clouds 
		
		// prepare 4 different cloud textures
		if (pService.mPreferencesContainer.world_objects_sky_clouds){
		// Each cloud sprite below takes one of these four regions at random.
		ITextureRegion[] mCloudTextureRegions = new ITextureRegion[]
				{
					pService.mTexturesLoader.mCloudsTextures.getCloudsTextureRegion(0),
					pService.mTexturesLoader.mCloudsTextures.getCloudsTextureRegion(1),
					pService.mTexturesLoader.mCloudsTextures.getCloudsTextureRegion(2),
					pService.mTexturesLoader.mCloudsTextures.getCloudsTextureRegion(3)
				};
		
		//create cloud layers to move in parallax sequence on top of background (the farthest one only in portrait)
				
		if (!pService.isLandscape()){
			// mCloudSprite01 stays null in landscape, so every use of it sits behind the same
			// isLandscape check.
			mCloudSprite01 = new Sprite[4];
		}
		
		mCloudSprite02 = new Sprite[4];
		mCloudSprite03 = new Sprite[4];
		
		// The loop bound uses mCloudSprite02 because mCloudSprite01 may be null.
		for (int i=0; i < mCloudSprite02.length ;i++)
		{   if (!pService.isLandscape()){
			// nextInt(4) yields 0 to 3, matching the four regions in mCloudTextureRegions.
			mCloudSprite01[i] = new Sprite(0,pService.getHeight() * 0.17f,mCloudTextureRegions[randomSrc.nextInt(mCloudSprite01.length)],pService.getVertexBufferObjectManager());
		    }
			// From far to near, the bands sit at 17%, 12% and 6% of the height and are scaled 0.5,
			// 0.8 and 1.2, so smaller clouds sit lower.
			mCloudSprite02[i] = new Sprite(0,pService.getHeight() * 0.12f,mCloudTextureRegions[randomSrc.nextInt(mCloudSprite02.length)],pService.getVertexBufferObjectManager());
		    mCloudSprite03[i] = new Sprite(0,pService.getHeight() * 0.06f,mCloudTextureRegions[randomSrc.nextInt(mCloudSprite03.length)],pService.getVertexBufferObjectManager());
			if (!pService.isLandscape()){
			mCloudSprite01[i].setScale(0.5f);
			}
			mCloudSprite02[i].setScale(0.8f);
		    mCloudSprite03[i].setScale(1.2f);
		    if (!pService.isLandscape()){
		    mCloudSprite01[i].setCullingEnabled(true);
		    }
			mCloudSprite02[i].setCullingEnabled(true);
		    mCloudSprite03[i].setCullingEnabled(true);
		}
		
		mCloudParallaxSequence = new AutoParallaxObject(2);
		if (!pService.isLandscape()){
		// Factors -5, -10 and -15 make the larger, nearer bands scroll faster.
		mCloudParallaxSequence.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-5, 1.1f, pService.getWidth() * 0.05f, mCloudSprite01));
		}
		mCloudParallaxSequence.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-10, 1.1f, pService.getWidth() * 0.05f, mCloudSprite02));
		mCloudParallaxSequence.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-15, 1.1f, pService.getWidth() * 0.05f, mCloudSprite03));
		// The correction is built with 0.0f here, while updateCloudsState uses 1.0f as its target.
		mCloudParallaxSequence.setColor(mService.mPreferencesContainer.getCloudsColorCorrection(0.0f));
		
		attachChild(mCloudParallaxSequence);
		}
		
	}
	
	/**
	 * Runs the four updates with the same length, so all parts of the layer change together. Each
	 * update clears its own modifiers first, so a new call replaces a transition still running.
	 */
	public void updateState(float pTransitionLenght)
	//Update state of background layer on transition エンティティの移動を始める
	{
	    updateBackgroundState(pTransitionLenght);
	    updateOrbState(pTransitionLenght);
	    updateCloudsState(pTransitionLenght);
	    updateBackgroundObjects(pTransitionLenght);
	}
	
	private void updateBackgroundState(float pTransitionLenght) {
		mBackgroundParallax.clearEntityModifiers();
        // Eases from the current colour to the preference colour, so starting in mid-transition
        // continues from where it stopped.
        mBackgroundParallax.registerEntityModifier(new ColorModifier(pTransitionLenght, mBackgroundParallax.getColor(), 
           mService.mPreferencesContainer.getBackgroundColor(),
                EaseCubicInOut.getInstance()));
	}
	
	private void updateOrbState(float pTransitionLenght) {
		
		// orb is not created when disabled in preferences
		if (mOrbSprite == null) {
			return;
		}
		
		mOrbSprite.clearEntityModifiers();

        ObjectState orbState = getOrbState(); 
        
		// Move, colour and alpha modifiers run in parallel with the same duration. The alpha one
		// is given no ease function, unlike the other two.
		mOrbSprite.registerEntityModifier(new MoveModifier(pTransitionLenght,
				mOrbSprite.getX(), mService.getWidth() * orbState.x - mOrbTextureRegion.getWidth(),
				mOrbSprite.getY(), mService.getHeight()*  orbState.y,
				EaseCubicInOut.getInstance()));
		mOrbSprite.registerEntityModifier(new ColorModifier(pTransitionLenght,
				mOrbSprite.getRed(), orbState.r,
				mOrbSprite.getGreen(), orbState.g,
				mOrbSprite.getBlue(), orbState.b,
				EaseCubicInOut.getInstance()));
		mOrbSprite.registerEntityModifier(new AlphaModifier(pTransitionLenght,
				mOrbSprite.getAlpha(), orbState.alpha));
		}
	
	private void updateCloudsState(float pTransitionLenght){
		
		// Null when clouds are turned off in the preferences.
		if (mCloudParallaxSequence != null){
		mCloudParallaxSequence.clearEntityModifiers();
		mCloudParallaxSequence.registerEntityModifier(new ColorModifier(pTransitionLenght, mCloudParallaxSequence.getColor(),
				mService.mPreferencesContainer.getCloudsColorCorrection(1.0f),
                EaseCubicInOut.getInstance()));
		}
	}
	
	private void updateBackgroundObjects(float pTransitionLenght)
	{
		// background objects are not created when no coast object is selected
		if (mBackgroundObjectsParallaxSequence == null) {
			return;
		}

		mBackgroundObjectsParallaxSequence.clearEntityModifiers();
		mBackgroundObjectsParallaxSequence.registerEntityModifier(new ColorModifier(pTransitionLenght, mBackgroundObjectsParallaxSequence.getColor(),
				mService.mPreferencesContainer.getBackgroundObjectsState(),
                EaseCubicInOut.getInstance()));
				
	}
	
	/**
	 * Maps daytime_list 1 to 5 to a target. Daytimes 1 to 3 tint the orb reddish (g = b = 0.7) and
	 * 4 and 5 leave it white, while 2 and 5 place it highest at 15% of the height. Any other value
	 * leaves every field at 0, which puts the orb at x = -textureWidth, y = 0, black and fully
	 * transparent.
	 */
	private ObjectState getOrbState()
	{
		ObjectState state = new ObjectState();
        if (mService.mPreferencesContainer.daytime_list == 1) {
        	state.x = 0.875f;
        	state.y = 0.25f;
        	state.alpha = 0.8f;
        	state.r = 1.0f;
        	state.g = 0.7f;
        	state.b = 0.7f; 
        } else if (mService.mPreferencesContainer.daytime_list == 2) {
        	state.x = 0.875f;
        	state.y = 0.15f;
        	state.alpha = 1.0f;
        	state.r = 1.0f;
        	state.g = 0.7f;
        	state.b = 0.7f; 
        } else if (mService.mPreferencesContainer.daytime_list == 3) {
        	state.x = 0.875f;
        	state.y = 0.25f;
        	state.alpha = 0.9f;
        	state.r = 1.0f;
        	state.g = 0.7f;
        	state.b = 0.7f; 
        } else if (mService.mPreferencesContainer.daytime_list == 4) {
        	state.x = 0.875f;
        	state.y = 0.3f;
        	state.alpha = 0.8f;
        	state.r = 1.0f;
        	state.g = 1.0f;
        	state.b = 1.0f;
        } else if (mService.mPreferencesContainer.daytime_list == 5) {
        	state.x = 0.875f;
        	state.y = 0.15f;
        	state.alpha = 1.0f;
        	state.r = 1.0f;
        	state.g = 1.0f;
        	state.b = 1.0f;
        }
         return state;
	}
	
	/**
	 * x and y are fractions of screen width and height, and r, g, b and alpha are colour values
	 * from 0 to 1.
	 */
	private class ObjectState
	{
		public ObjectState(){}
		
		public float r = 0.0f;
		public float g = 0.0f;
		public float b = 0.0f;
		public float alpha = 0.0f;
		public float x = 0.0f;
		public float y = 0.0f;
	}
	
	/**
	 * Returns a random index whose flag is true, or -1 when none is set. For example, {false,
	 * true, true} gives listArray {1, 2}, and the result is 1 or 2. A new Random is made on each
	 * call.
	 */
	private int getRandomNumber(boolean[] prefList) {
		
		int selectedQuantity = 0;
		
		int i =0;
		for (i = 0; i < prefList.length ;i++)
		{
			if (prefList[i]) selectedQuantity++;
		}
		
		if (selectedQuantity > 0)
        { 	int []listArray = new int[selectedQuantity];
			i = 0;
			for (int j =0; j < prefList.length;j++)
			{
				if (prefList[j]){
					listArray[i]=j;
					i++; 
				}
			}
			Random random = new Random();
			return listArray[random.nextInt(selectedQuantity)];
        }
        return -1;
	}
	
}
