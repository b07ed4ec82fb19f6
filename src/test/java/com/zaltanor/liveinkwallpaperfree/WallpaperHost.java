package com.zaltanor.liveinkwallpaperfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Does the wallpaper manager's part: creates MainWallpaperService and its wallpaper engine, then
 * surface created and changed, and visible. Time moves as the main looper is advanced.
 */
public class WallpaperHost {

	public final MainWallpaperService mService;
	public final WallpaperService.Engine mWallpaperEngine;

	public WallpaperHost(final boolean pPreview) {
		mService = Robolectric.setupService(MainWallpaperService.class);
		mService.setPreview(pPreview);
		mWallpaperEngine = mService.onCreateEngine();
		mWallpaperEngine.onCreate(null);
		mWallpaperEngine.onSurfaceCreated(null);
		mWallpaperEngine.onSurfaceChanged(null, PixelFormat.RGBA_8888, mService.getWidth(), mService.getHeight());
		mWallpaperEngine.onVisibilityChanged(true);
	}

	public WallpaperHost() {
		this(false);
	}

	public static void advance(final float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}
}
