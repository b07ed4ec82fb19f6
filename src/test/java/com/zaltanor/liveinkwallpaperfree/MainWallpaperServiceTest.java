/*
 * Each test writes shared prefs, then starts the wallpaper through a WallpaperHost kept in mHost,
 * and finds scene parts by child-index path. Prefs changed after the start rebuild the scene at
 * the next resume, which hides and then shows the engine. step feeds exact time straight to the
 * engine, while WallpaperHost.advance is given seconds to let pass. clock shifts the default time
 * zone so the day cycle reads a chosen second, and tearDown restores it.
 */
package com.zaltanor.liveinkwallpaperfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import com.zaltanor.andengine.tmextension.engine.FlexibleFPSEngine;
import com.zaltanor.liveinkwallpaperfree.scene.layers.BackgroundLayer;
import com.zaltanor.liveinkwallpaperfree.scene.layers.ForegroundLayer;
import com.zaltanor.liveinkwallpaperfree.scene.layers.WaterBoatLayer;
import com.zaltanor.liveinkwallpaperfree.scene.obj.SparrowObject;
import com.zaltanor.liveinkwallpaperfree.scene.obj.TreeObject;
import com.zaltanor.liveinkwallpaperfree.textures.TexturesLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.util.GLState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The wallpaper's jobs through MainWallpaperService as WallpaperHost drives it, then the rules
 * they rest on. Scene children: background, water, foreground layer, [snow], fade rectangle.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWallpaperServiceTest {

	/**
	 * Read once at class load, before any test shifts the zone, so tearDown can put it back.
	 */
	private static final TimeZone ZONE = TimeZone.getDefault();
	private WallpaperHost mHost;

	@After
	public void tearDown() {
		TimeZone.setDefault(ZONE);
	}

	@Test
	public void startShowsTheLayersAtHalfResolutionThenFades() {
		mHost = new WallpaperHost();
		WallpaperHost.advance(0.05f);
		assertTrue(mHost.mService.getEngine() instanceof FlexibleFPSEngine);
		// The default 320 x 470 display with a fixed height of 640 gives a width of 640 x 320 /
		// 470 = 435.7, cut to 435.
		assertSize(435, 640);
		assertEquals(2, mHost.mService.mTexturesLoader.mResolutionDivisor);
		// Three layers plus the fade rectangle; snow is off by default.
		assertEquals(4, scene().getChildCount());
		assertTrue(child(0) instanceof BackgroundLayer && child(1) instanceof WaterBoatLayer && child(2) instanceof ForegroundLayer);
		final IEntity fade = fade();
		assertTrue(fade instanceof Rectangle && fade.isVisible());
		assertColor(0, 0, 0, fade);
		assertEquals(1, fade.getAlpha(), 0);
		WallpaperHost.advance(0.3f);
		// 0.35 s in, the fade is part way, neither opaque nor gone.
		assertTrue(fade.getAlpha() > 0.1f && fade.getAlpha() < 0.9f);
		WallpaperHost.advance(1);
		assertFalse(fade.isVisible());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void fullResolutionAndHdpiArtFromALongSideOf640() {
		start(false);
		// xhdpi turns 360 x 640 dp into 720 x 1280 pixels, so the camera matches the screen.
		assertSize(720, 1280);
		assertEquals(1, mHost.mService.mTexturesLoader.mResolutionDivisor);
	}

	@Test
	@Config(qualifiers = "w200dp-h300dp-mdpi")
	public void rebuildKeepsTheHalfSizeOnADisplayUnder320() {
		start(false);
		// 200 x 300 pixels at mdpi: 640 x 200 / 300 = 426.7, cut to 426.
		assertSize(426, 640);
	}

	@Test
	public void sceneFollowsPrefs() {
		prefs("world_objects_sky_snow", true, "world_objects_sky_orb", false, "world_objects_sky_sparrow", false,
				"world_objects_sky_clouds", false, "world_objects_close", "tree");
		start(false);
		// Snow adds a fifth child at index 3, ahead of the fade.
		assertEquals(5, scene().getChildCount());
		assertEquals(8, child(3).getChildCount());
		// background, river fog and coast objects only
		assertEquals(3, child(0).getChildCount());
		assertTrue(child(2, 0) instanceof TreeObject);
	}

	@Test
	public void fixedPhaseAndCustomColourSetTheBackground() {
		prefs("daytime_list", "5");
		start(false);
		// Phase 5 shows (5, 25, 50) / 255, the same colour the day cycle gives at night below.
		assertColor(5 / 255f, 25 / 255f, 50 / 255f, child(0, 0));
		prefs("world_color_back_custom", true, "world_color_back", 0xff336699);
		resume();
		// 0xff336699 splits into 0x33, 0x66 and 0x99 = 51, 102 and 153, that is 0.2, 0.4 and 0.6
		// of 255; the resume applies it.
		assertColor(0.2f, 0.4f, 0.6f, child(0, 0));
	}

	@Test
	public void phaseChangeIsFoundWithinASecondAndTweenedOverTransitionTime() {
		// A 2 minute day: night 110.4-33.6 s, morning 48-90 s, transition 4 s.
		prefs("daylenght_list", "5");
		clock(12);
		start(false);
		assertColor(5 / 255f, 25 / 255f, 50 / 255f, child(0, 0));
		clock(69);
		step(0.5f);
		step(0.5f);
		step(2);
		// The tween starts once the second has passed; 2 of its 4 s later each channel is halfway
		// from night to white, e.g. (5 + 255) / 2 / 255 = 260 / 510.
		assertColor(260 / 510f, 280 / 510f, 305 / 510f, child(0, 0));
		step(2);
		assertColor(1, 1, 1, child(0, 0));
	}

	@Test
	public void firstOffsetIgnoredLaterOnesMoveLayersByTheirFactors() {
		prefs("world_objects_sky_snow", true);
		start(false);
		// The first offset is ignored, so the layers stay at the centre offset of 0.5.
		offsets(0);
		assertOffset(0.5f);
		offsets(1);
		// Offset 1 moves layer i to -width x factor[i], e.g. 435 x 0.46 gives -200.1 for the snow.
		assertOffset(1);
	}

	@Test
	public void previewKeepsTheLayersCentred() {
		prefs("world_objects_sky_snow", true);
		start(true);
		offsets(0);
		offsets(1);
		assertOffset(0.5f);
	}

	@Test
	public void travellingScrollsTheBackgroundAndMovesTheTree() {
		prefs("boat_sailingmode_list", "travelling", "world_objects_close", "tree");
		start(false);
		final float treeX = child(2, 0).getX();
		final float backX = tileX();
		step(1);
		// Travelling moves the tree left by width x 3.45 / 70 each second, 21.4 px at width 435,
		// and moves the background tile by 8.
		assertEquals(treeX - mHost.mService.getWidth() * 3.45f / 70, child(2, 0).getX(), 0.01f);
		assertEquals(backX - 8, tileX(), 0.01f);
	}

	@Test
	public void driftingMovesLessAndTheTreeStands() {
		prefs("world_objects_close", "tree");
		start(false);
		final float backX = tileX();
		step(1);
		// Drifting leaves the tree at 0.9 of the width and moves the tile only 2 px per second.
		assertEquals(mHost.mService.getWidth() * 0.9f, child(2, 0).getX(), 0.01f);
		assertEquals(backX - 2, tileX(), 0.01f);
	}

	@Test
	public void sparrowFliesFromOffRightLeftwardsOver7sAfter40To69s() {
		start(false);
		// background, orb, river fog, sparrow
		final IEntity sparrow = child(0, 3, 0);
		final float from = mHost.mService.getWidth() * 1.3f;
		final float to = mHost.mService.getHeight() * -0.3f;
		int seconds = 0;
		// Steps whole seconds until the sparrow leaves its start, giving up at 70.
		while (sparrow.getX() == from && seconds < 70) {
			step(1);
			seconds++;
		}
		assertTrue(seconds >= 40 && seconds < 70);
		// The first moving step covers one seventh of the way, matching an even 7 s flight.
		assertEquals(from + (to - from) / 7, sparrow.getX(), 0.01f);
		for (int i = 0; i < 6; i++) {
			step(1);
		}
		assertEquals(to, sparrow.getX(), 0.01f);
		final Scene scene = new Scene();
		final SparrowObject other = new SparrowObject(mHost.mService, 0);
		other.attachToScene(scene);
		assertSame(scene, other.getParent());
	}

	@Test
	public void snowSpawnsAboveTheTopAndExpiresAtTheBottom() {
		prefs("world_objects_sky_snow", true);
		start(false);
		final float height = mHost.mService.getHeight();
		float top = 0;
		float bottom = 0;
		for (int i = 0; i < 60; i++) {
			step(1);
			// Collects every y the snow's draw translates to, over 60 s of falling.
			for (final float[] point : draw(child(3))) {
				top = Math.min(top, point[1]);
				bottom = Math.max(bottom, point[1]);
			}
		}
		// Both start at 0: the highest flake drawn sits about 128 above the top, and the lowest
		// lies within the last 70 px and never past the height.
		assertEquals(-128, top, 1);
		assertTrue(bottom > height - 70 && bottom <= height);
	}

	@Test
	public void pauseFreezesAndResumeAppliesSystemSetfps() {
		prefs("boat_sailingmode_list", "travelling", "world_objects_close", "tree");
		start(false);
		final IEntity tree = child(2, 0);
		final float treeX = tree.getX();
		visible(false);
		// Even a direct engine update moves nothing while hidden.
		step(1);
		WallpaperHost.advance(1);
		assertEquals(treeX, tree.getX(), 0);
		resume();
		step(1);
		assertTrue(tree.getX() < treeX);
		prefs("system_setfps", "10");
		resume();
		// A wait of 99 ms on a 1 ms gap means 100 ms frames, 10 per second.
		assertEquals(99, frameWait(mHost.mService));
	}

	@Test
	public void prefsReloadAtOnceAndRebuildTheSceneOnTheNextResume() {
		start(false);
		final Scene scene = scene();
		prefs("world_objects_close", "tree");
		assertEquals("tree", mHost.mService.mPreferencesContainer.world_objects_close);
		WallpaperHost.advance(0.1f);
		assertSame(scene, scene());
		resume();
		assertNotSame(scene, scene());
		assertTrue(child(2, 0) instanceof TreeObject);
	}

	@Test
	public void noRebuildWithoutAPrefsOrSizeChangeAndNoFadeOnASmallScreen() {
		start(false);
		WallpaperHost.advance(1.5f);
		final Scene scene = scene();
		resume();
		configurationChanged();
		assertSame(scene, scene());
		assertFalse(fade().isVisible());
	}

	@Test
	public void rotationRebuildsTheSceneAtTheNewSize() {
		start(false);
		final Scene scene = scene();
		RuntimeEnvironment.setQualifiers("+land");
		WallpaperHost.advance(0.05f);
		configurationChanged();
		assertNotSame(scene, scene());
		assertSize(587, 400);
		assertEquals(587, ((Rectangle) fade()).getWidth(), 0);
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenFadesInAgainOnAConfigurationChange() {
		start(false);
		WallpaperHost.advance(1.5f);
		final Scene scene = scene();
		configurationChanged();
		assertSame(scene, scene());
		assertTrue(fade().isVisible());
		assertEquals(1, fade().getAlpha(), 0);
	}

	@Test
	public void holds25FpsUntilResumeThenSystemSetfps() {
		final MainWallpaperService service = Robolectric.setupService(MainWallpaperService.class);
		final WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		// A 39 ms wait on a 1 ms gap means 40 ms frames, 25 per second, from surface creation on.
		assertEquals(39, frameWait(service));
		engine.onVisibilityChanged(true);
		// Becoming visible applies the pref rate: 50 ms frames, 20 per second.
		assertEquals(49, frameWait(service));
	}

	@Test
	public void unloadsTheAtlasesThePrefsLeaveOutAndAGetterLoadsAgain() {
		start(false);
		final TexturesLoader textures = mHost.mService.mTexturesLoader;
		final BitmapTextureAtlas bamboo = textures.mForegroundBambooTextures.getBambooTextureAtlas();
		final BitmapTextureAtlas tree = textures.mForegroundTreeTextures.getTreeTextureAtlas();
		prefs("world_objects_close", "no");
		resume();
		assertEquals(0, child(2).getChildCount());
		// With close objects off, neither foreground atlas stays loaded to hardware.
		assertFalse(bamboo.isLoadedToHardware() || tree.isLoadedToHardware());
		assertSame(bamboo, textures.mForegroundBambooTextures.getBambooTextureAtlas());
		assertTrue(bamboo.isLoadedToHardware());
	}

	/** Writes the prefs from key, value pairs (String, Boolean or Integer values). */
	private static void prefs(final Object... pPairs) {
		// Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException,
		// and any value that is neither Boolean nor Integer must be a String.
		final SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(MainWallpaperService.SHARED_PREFS_NAME, 0).edit();
		for (int i = 0; i < pPairs.length; i += 2) {
			final String key = (String) pPairs[i];
			if (pPairs[i + 1] instanceof Boolean) {
				editor.putBoolean(key, (Boolean) pPairs[i + 1]);
			} else if (pPairs[i + 1] instanceof Integer) {
				editor.putInt(key, (Integer) pPairs[i + 1]);
			} else {
				editor.putString(key, (String) pPairs[i + 1]);
			}
		}
		editor.commit();
	}

	/** Sets the clock the day cycle reads (Calendar in the default zone) to pSecond of a 2 minute cycle. */
	private static void clock(final int pSecond) {
		// Local time is now plus the offset, which is congruent to pSecond x 1000 modulo 120000
		// ms; floorMod keeps the offset within 0 to 119999 so it fits a raw offset.
		TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(pSecond * 1000L - System.currentTimeMillis(), 120000L), "cycle"));
	}

	/** Starts the wallpaper and lets its first frames run (the first resume rebuilds the scene). */
	private void start(final boolean pPreview) {
		mHost = new WallpaperHost(pPreview);
		WallpaperHost.advance(0.1f);
	}

	private void visible(final boolean pVisible) {
		mHost.mWallpaperEngine.onVisibilityChanged(pVisible);
	}

	private void resume() {
		visible(false);
		visible(true);
		WallpaperHost.advance(0.1f);
	}

	private void configurationChanged() {
		mHost.mService.onConfigurationChanged(mHost.mService.getResources().getConfiguration());
		WallpaperHost.advance(0.1f);
	}

	private void offsets(final float pXOffset) {
		// The arguments are xOffset, yOffset, xOffsetStep, yOffsetStep and the two pixel offsets;
		// a step of 0.25 means five pages.
		mHost.mWallpaperEngine.onOffsetsChanged(pXOffset, 0, 0.25f, 0, 0, 0);
	}

	/** Moves the scene by exactly pSeconds, as one engine update. */
	private void step(final float pSeconds) {
		// Exact only while pSeconds is at least one frame; a shorter gap would be slept up to a
		// full frame, and the scene would move by the frame instead.
		mHost.mService.getEngine().onUpdate((long) (pSeconds * 1e9));
	}

	/** Milliseconds the engine waits out when an update comes 1 ms after the last. */
	private static long frameWait(final MainWallpaperService pService) {
		final long start = SystemClock.uptimeMillis();
		// A 1 ms gap leaves the frame length minus 1 ms to sleep, e.g. 40 - 1 = 39 at 25 per
		// second.
		pService.getEngine().onUpdate(1000000L);
		return SystemClock.uptimeMillis() - start;
	}

	private Scene scene() {
		return mHost.mService.getEngine().getScene();
	}

	private IEntity child(final int... pPath) {
		IEntity entity = scene();
		for (final int index : pPath) {
			entity = entity.getChildByIndex(index);
		}
		return entity;
	}

	private IEntity fade() {
		return child(scene().getChildCount() - 1);
	}

	/** Every place pEntity's draw moves to, in draw order, as {x, y}. */
	private List<float[]> draw(final IEntity pEntity) {
		final List<float[]> points = new ArrayList<float[]>();
		// Records the total translation after each translate call, so the entity's own placement
		// comes first.
		pEntity.onDraw(new GLState() {
			@Override
			public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
				super.translateModelViewGLMatrixf(pX, pY, pZ);
				points.add(new float[] { getTranslationX(), getTranslationY() });
			}
		}, mHost.mService.getEngine().getCamera());
		return points;
	}

	/** Where the background parallax draws its first tile (after its own place). */
	private float tileX() {
		// Index 0 is the parallax's own placement, and index 1 is its first tile.
		return draw(child(0, 0)).get(1)[0];
	}

	private void assertSize(final int pWidth, final int pHeight) {
		final Camera camera = mHost.mService.getEngine().getCamera();
		assertEquals(pWidth, camera.getWidth(), 0);
		assertEquals(pHeight, camera.getHeight(), 0);
		assertEquals(pWidth, mHost.mService.getWidth());
	}

	private void assertOffset(final float pOffset) {
		// Layer factors for scene children 0 to 3; child 3 is the snow, so callers turn snow on.
		final float[] factors = { 0.06f, 0.18f, 0.38f, 0.46f };
		for (int i = 0; i < factors.length; i++) {
			assertEquals(-mHost.mService.getWidth() * pOffset * factors[i], child(i).getX(), 0.01f);
		}
	}

	private static void assertColor(final float pRed, final float pGreen, final float pBlue, final IEntity pEntity) {
		// 0.002 is about half of one 1/255 step, so a channel off by one byte fails.
		assertEquals(pRed, pEntity.getRed(), 0.002f);
		assertEquals(pGreen, pEntity.getGreen(), 0.002f);
		assertEquals(pBlue, pEntity.getBlue(), 0.002f);
	}
}
