/*
 * Runs an AndEngine live wallpaper whose camera size, frame rate, textures and scene follow the
 * display and the stored preferences. onCreateEngineOptions measures the display, picks a 1280 x
 * 800 or half-size camera, loads the preferences and registers for their changes; the engine,
 * textures and scene are then built from those fields. Preference edits, resumes and configuration
 * changes share the mSettingsChanged flag and the mResult and mPre size pairs. A timer handler
 * reads them to rebuild the camera and scene, or else just restarts the scene. Horizontal
 * scrolling is kept in mxOffset and pushed into whichever scene is current.
 */
package com.zaltanor.liveinkwallpaperfree;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import com.zaltanor.andengine.tmextension.engine.FlexibleFPSEngine;
import com.zaltanor.andengine.tmextension.utils.DisplayMetrics;
import com.zaltanor.liveinkwallpaperfree.preferences.PreferencesContainer;
import com.zaltanor.liveinkwallpaperfree.scene.WallpaperScene;
import com.zaltanor.liveinkwallpaperfree.textures.TexturesLoader;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.ui.IGameInterface;

public class MainWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public static final String SHARED_PREFS_NAME = "wallpapersettings";
	
	public PreferencesContainer mPreferencesContainer;
	public SharedPreferences mSharedPreferences;
	
	private int mResultWidth;
	private int mResultHeight;
	private boolean isLandscape;
	/**
	 * Set when the camera is halved; passed to TexturesLoader in onCreateResources.
	 */
	private boolean isHalfResolution;
	
	private int mCameraLargeSide = 1280;
	private int mCameraSmallSide = 800;
	
	private DisplayMetrics mDisplayMetrics;
	private Camera mCamera;

	/**
	 * Last size the rebuild timer acted on; a gap from mResultWidth and mResultHeight makes it
	 * rebuild the scene.
	 */
	private int mPreDisplayWidth;
	private int mPreDisplayHeight;
	
	/**
	 * Raised by every preference change and by onCreateEngineOptions; cleared only at the end of a
	 * rebuild.
	 */
	private boolean mSettingsChanged;
	
	public TexturesLoader mTexturesLoader;

	private FlexibleFPSEngine mWallpaperEngine;
	
	private WallpaperScene mWallpaperScene;
	/**
	 * Horizontal scroll position handed to each new WallpaperScene; starts centred at 0.5.
	 */
	float mxOffset=0.5f;
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// Rebuilds the whole container on any key, so a null key works and is used for the first
		// load.
		mPreferencesContainer = new PreferencesContainer(sharedPreferences);
		mSettingsChanged = true;
	}
	
    @Override
    public EngineOptions onCreateEngineOptions() 
    {
	    final Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

	    int displayLargeSide;
	    
	    if(display.getWidth() > display.getHeight())
	    {
		    isLandscape = true;
		    displayLargeSide = display.getWidth();
	    }
	    
	    else
	    {
		    isLandscape = false;
		    displayLargeSide = display.getHeight();
	    }
	    
	    // The fields are set to half of 1280 x 800 rather than halved again, so a repeat call from
	    // the rebuild keeps the size that the first call chose.
	    if(displayLargeSide < mCameraLargeSide/2) 
	    {
	    		isHalfResolution = true;
		    	mCameraLargeSide = 1280 / 2;
		    	mCameraSmallSide = 800 / 2;
	    }
	    else isHalfResolution = false;

	    mDisplayMetrics = new DisplayMetrics(display, mCameraLargeSide, mCameraSmallSide, DisplayMetrics.DisplayFixedSide.HEIGHT); 
	    
	    mResultWidth = mDisplayMetrics.getWidth();
	    mResultHeight = mDisplayMetrics.getHeight();
	    
	    // Matching the pre-size to the new size stops the timer's size check from starting an
	    // extra rebuild.
	    mPreDisplayWidth = mResultWidth;
	    mPreDisplayHeight = mResultHeight;
	    
	    mSharedPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
	    mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
	    
	    // Loads the preferences at once and raises mSettingsChanged, so the first timer run after
	    // a resume rebuilds the scene.
	    onSharedPreferenceChanged(mSharedPreferences, null);
		mCamera = new Camera(0, 0, mResultWidth, mResultHeight);

		return new EngineOptions(true, null, new RatioResolutionPolicy(mResultWidth, mResultHeight), mCamera);
    }
    
    @Override
    public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) 
    {
    	mWallpaperEngine = new FlexibleFPSEngine(pEngineOptions, 25);
    	
    	return mWallpaperEngine;
    }
    
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
	{ 
		mTexturesLoader= new TexturesLoader(this, isHalfResolution);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{ 
		this.mWallpaperScene = new WallpaperScene(this, mxOffset);
		pOnCreateSceneCallback.onCreateSceneFinished(this.mWallpaperScene);
	}
	

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
	{ 
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onPauseGame()
	{
		if(this.mWallpaperScene != null)
		{
			// Slows the scene and stops its updates while paused; the resume timer turns updates
			// back on.
			this.mWallpaperEngine.getScene().setSpeed(0.001f, 0);
			this.mWallpaperEngine.getScene().setIgnoreUpdate(true);
		}

		super.onPauseGame();
	}
    
	@Override
	public void onResumeGame()
	{
		// Frame rate comes from the preferences each time the wallpaper resumes, so a changed
		// setting applies here.
		this.mWallpaperEngine.setFramesPerSecond(mPreferencesContainer.system_setfps);
		
	    // Drops handlers left by earlier resumes or configuration changes, so one timer acts on
	    // the shared state.
	    this.mWallpaperEngine.clearUpdateHandlers();

		this.mWallpaperEngine.registerUpdateHandler(new TimerHandler(0.02f, new ITimerCallback() 
		{  @Override public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				// Size fields change only in onConfigurationChanged; a mismatch here turns into a
				// scene rebuild.
				if(mResultWidth != mPreDisplayWidth || mResultHeight != mPreDisplayHeight)
				{
					mSettingsChanged = true;
					mPreDisplayWidth = mResultWidth;
					mPreDisplayHeight = mResultHeight;
				}
			
				if(mWallpaperScene != null) mWallpaperEngine.getScene().setIgnoreUpdate(false);
			
				if(mSettingsChanged)
				{	
					// rebuild camera and scene with the current settings
					mCamera  = new Camera(0, 0, mResultWidth, mResultHeight);
					mEngine.setCamera(mCamera);
					// Called again to re-measure the display and reload the preferences; it sets
					// mSettingsChanged back to true, so the reset at the end of this block must
					// come after it.
					onCreateEngineOptions();
					mPreferencesContainer.calcCurrentDayTime();
					mTexturesLoader.unloadTextures(mPreferencesContainer);
					
					// The old scene loses its handlers, modifiers and children and is detached
					// before a new WallpaperScene takes its place.
					mWallpaperEngine.getScene().clearUpdateHandlers();
					mWallpaperEngine.getScene().clearEntityModifiers(); 
					mWallpaperEngine.getScene().detachChildren();
					mWallpaperEngine.getScene().detachSelf();	
					mWallpaperEngine.getScene().reset();
						
					// Disposed only if not already disposed, so a scene disposed elsewhere is
					// skipped.
					if(!mWallpaperEngine.getScene().isDisposed()) mWallpaperEngine.getScene().dispose();
					mWallpaperScene = new WallpaperScene(MainWallpaperService.this, mxOffset);
					mWallpaperEngine.setScene(mWallpaperScene);

					mWallpaperEngine.getScene().setSpeed(0.01f, 0.02f);
							
					mSettingsChanged = false;
				}
			
				else if(mWallpaperScene != null) 
				{
					mWallpaperEngine.getScene().setSpeed(0.01f, 0.02f);
				}
				
				if(mWallpaperScene != null)
				{
					// Reapplies the saved scroll position, which also covers a scene just rebuilt.
					mWallpaperScene.offsetSwitch(mxOffset);
				}
			}         
		}));
				
		super.onResumeGame();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		// Takes the size and orientation from the DisplayMetrics that onCreateEngineOptions built.
		mResultWidth = mDisplayMetrics.getWidth();
		mResultHeight = mDisplayMetrics.getHeight();
		isLandscape = mDisplayMetrics.isLandscape();
		
		this.mWallpaperEngine.clearUpdateHandlers();

		this.mWallpaperEngine.registerUpdateHandler(new TimerHandler(0.02f, new ITimerCallback() 
		{  @Override public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				if(mResultWidth != mPreDisplayWidth || mResultHeight != mPreDisplayHeight)
				{
					mSettingsChanged = true;
					mPreDisplayWidth = mResultWidth;
					mPreDisplayHeight = mResultHeight;
				}
			
				if(mWallpaperScene != null) mWallpaperEngine.getScene().setIgnoreUpdate(false);
			
				if(mSettingsChanged)
				{	
					// rebuild camera and scene with the current settings
					mCamera  = new Camera(0, 0, mResultWidth, mResultHeight);
					mEngine.setCamera(mCamera);
					onCreateEngineOptions();
					mPreferencesContainer.calcCurrentDayTime();
					mTexturesLoader.unloadTextures(mPreferencesContainer);
					
					mWallpaperEngine.getScene().clearUpdateHandlers();
					mWallpaperEngine.getScene().clearEntityModifiers(); 
					mWallpaperEngine.getScene().detachChildren();
					mWallpaperEngine.getScene().detachSelf();	
					mWallpaperEngine.getScene().reset();
						
					if(!mWallpaperEngine.getScene().isDisposed()) mWallpaperEngine.getScene().dispose();
					mWallpaperScene = new WallpaperScene(MainWallpaperService.this, mxOffset);
					mWallpaperEngine.setScene(mWallpaperScene);

					mWallpaperEngine.getScene().setSpeed(0.01f, 0.02f);
							
					mSettingsChanged = false;
				}
			
				else if(mWallpaperScene != null) 
				{
					mWallpaperEngine.getScene().setSpeed(0.01f, 0.02f);
				}
				
				if(mWallpaperScene != null)
				{
					mWallpaperScene.offsetSwitch(mxOffset);
				}
			}         
		}));
		
		// On large and extra-large screens a second timer also fades the scene out over 0.3.
		if(isTablet())
		{
			this.mWallpaperEngine.registerUpdateHandler(new TimerHandler(0.001f, new ITimerCallback() 
			{  @Override public void onTimePassed(final TimerHandler pTimerHandler) 
				{	
					if(mWallpaperScene != null) mWallpaperScene.fadeOut(0.3f);
				}
			}));
		}
	       
	}
    
	public boolean isTablet()
	{
	      // The mask isolates the screen-size bits of screenLayout, so the size compares as one
	      // value.
	      boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	      boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	      return (xlarge || large);
	}

    public int getWidth()
    {
    	return mResultWidth;
    }
    
    public int getHeight()
    {
    	return mResultHeight;
    }
    
    public boolean isLandscape()
    {
    	return isLandscape;
    }
    
    boolean firstOffsetChange=true;
    
	@Override
	protected void onOffsetsChanged(
			float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, 
			int pXPixelOffset, int pYPixelOffset) 
	{
		// The first offset report is replaced by the centre, 0.5; later reports are used as given.
		if(firstOffsetChange){
			mxOffset=0.5f;
			firstOffsetChange=false;
		}else
			mxOffset=pXOffset;
		// Applies the offset at once; a scene built later picks it up through mxOffset.
		if(mWallpaperScene != null) mWallpaperScene.offsetSwitch(mxOffset);
	}
}
