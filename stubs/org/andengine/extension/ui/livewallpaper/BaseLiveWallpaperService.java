// Stand-in for AndEngine (stubs/): a WallpaperService that builds and runs the game as the wallpaper manager drives it.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;
	private WallpaperService.Engine mWallpaperEngine;
	private boolean mPreview;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onCreateEngine(onCreateEngineOptions());
	}

	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new org.andengine.engine.Engine(pEngineOptions);
	}

	public org.andengine.engine.Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	/** The attached wallpaper engine's preview flag; where no system attached one (Robolectric), the flag given to setPreview. */
	public boolean isPreview() {
		if(mWallpaperEngine != null) {
			try {
				return mWallpaperEngine.isPreview();
			} catch(NullPointerException e) {
				// Not attached by the system.
			}
		}
		return mPreview;
	}

	public void setPreview(boolean pPreview) { mPreview = pPreview; }

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	@Override
	public void onPauseGame() { mEngine.stop(); }

	@Override
	public void onResumeGame() { mEngine.start(); }

	@Override
	public WallpaperService.Engine onCreateEngine() {
		mWallpaperEngine = new GameWallpaperEngine();
		return mWallpaperEngine;
	}

	private class GameWallpaperEngine extends WallpaperService.Engine {
		private boolean mGameCreated;

		@Override
		public void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			if(mGameCreated) {
				return;
			}
			mGameCreated = true;
			BaseLiveWallpaperService service = BaseLiveWallpaperService.this;
			try {
				// The three steps run back to back on the first surface, whether or not each step
				// calls its finished callback; AndEngine chains them and starts each step only
				// when the previous step's callback fires.
				service.onCreateResources(() -> { });
				service.onCreateScene(pScene -> service.mEngine.setScene(pScene));
				service.onPopulateScene(service.mEngine.getScene(), () -> { });
			} catch(Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if(pVisible) {
				onResumeGame();
			} else {
				onPauseGame();
			}
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}
	}
}
