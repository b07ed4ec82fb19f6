// Stand-in for AndEngine (stubs/): runs updates and draws from the main Looper instead of a GL thread.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long FRAME_MILLISECONDS = 16;

	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final GLState mGLState = new GLState();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = this::onFrame;
	private Camera mCamera;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public Camera getCamera() { return mCamera; }
	public void setCamera(Camera pCamera) { mCamera = pCamera; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void runOnUpdateThread(Runnable pRunnable) { mRunnables.add(pRunnable); }

	public void start() {
		if(!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.elapsedRealtimeNanos();
			mHandler.post(mFrame);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onFrame() {
		onUpdate(SystemClock.elapsedRealtimeNanos() - mLastTick);
		mLastTick = SystemClock.elapsedRealtimeNanos();
		if(mScene != null) {
			mScene.onDraw(mGLState, mCamera);
		}
		mHandler.removeCallbacks(mFrame);
		if(mRunning) {
			// A new frame is queued 16 ms of main-looper time after each one, so one second of
			// looper time runs about 62 frames. AndEngine has no fixed step and draws whenever its
			// GL renderer asks for a frame.
			mHandler.postDelayed(mFrame, FRAME_MILLISECONDS);
		}
	}

	public void onUpdate(long pNanosecondsElapsed) {
		float secondsElapsed = pNanosecondsElapsed / 1e9f;
		Runnable[] runnables = mRunnables.toArray(new Runnable[0]);
		mRunnables.clear();
		for(Runnable runnable : runnables) {
			runnable.run();
		}
		for(IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if(mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(secondsElapsed);
			}
		}
		if(mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
	}
}
