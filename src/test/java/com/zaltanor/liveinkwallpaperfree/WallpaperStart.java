/*
 * Prints, rather than asserts, what the wallpaper shows. WallpaperHost starts the service and
 * engine, three seconds of main-looper time pass, the offset is swept from the first page to the
 * last, and the engine's scene tree is printed. It then opens the settings screen, prints its
 * preference tree and changes two values. Next it hides and shows the engine, lets three more
 * seconds pass and prints the scene again. The settings change comes before the visibility toggle,
 * which is the only step between the change and the second print.
 */
package com.zaltanor.liveinkwallpaperfree;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the wallpaper as the wallpaper manager does and prints what it shows, then
 * changes two settings on the settings screen and prints the rebuilt scene.
 * Run with: mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {

	@Test
	public void start() {
		final WallpaperHost host = new WallpaperHost();
		WallpaperHost.advance(3);
		// Offset 0 and then 1, with a step of 0.25, move from the first to the last of five pages.
		host.mWallpaperEngine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		host.mWallpaperEngine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		// Lets main-looper work queued by the offset changes run before the scene is read.
		WallpaperHost.advance(0.1f);
		System.out.println("Wallpaper " + host.mService.getWidth() + " x " + host.mService.getHeight() + ":");
		print(host.mService.getEngine().getScene(), 1);

		final MainWallpaperSettings settings = Robolectric.setupActivity(MainWallpaperSettings.class);
		System.out.println("Settings:");
		print(settings.getPreferenceScreen(), 0);
		((ListPreference) settings.findPreference("world_objects_close")).setValue("tree");
		((CheckBoxPreference) settings.findPreference("world_objects_sky_snow")).setChecked(true);
		System.out.println("Changed world_objects_close to tree and world_objects_sky_snow to true.");

		host.mWallpaperEngine.onVisibilityChanged(false);
		host.mWallpaperEngine.onVisibilityChanged(true);
		WallpaperHost.advance(3);
		System.out.println("Rebuilt wallpaper:");
		print(host.mService.getEngine().getScene(), 1);
	}

	/**
	 * The indent is built as "%Ns" over an empty string, so depth 2 gives four spaces. Depth 0
	 * would make "%0s", which Formatter rejects, so the scene is printed from depth 1.
	 */
	private static void print(final IEntity pEntity, final int pDepth) {
		System.out.printf("%" + (pDepth * 2) + "s%s x=%.1f y=%.1f color=(%.2f, %.2f, %.2f) alpha=%.2f %s%n", "",
				pEntity.getClass().getSimpleName(), pEntity.getX(), pEntity.getY(), pEntity.getRed(), pEntity.getGreen(),
				pEntity.getBlue(), pEntity.getAlpha(), pEntity.isVisible() ? "visible" : "hidden");
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			print(pEntity.getChildByIndex(i), pDepth + 1);
		}
	}

	private static void print(final Preference pPreference, final int pDepth) {
		String value = "";
		// Values print only for list and check box preferences; other kinds get an empty value.
		if (pPreference instanceof ListPreference) {
			value = ((ListPreference) pPreference).getValue();
		} else if (pPreference instanceof CheckBoxPreference) {
			value = String.valueOf(((CheckBoxPreference) pPreference).isChecked());
		}
		// The root screen is passed at depth 0 and does not print itself; its children print from
		// depth 1 with two spaces. Entries without a key print only their title.
		if (pDepth > 0) {
			System.out.printf("%" + (pDepth * 2) + "s%s\"%s\" %s%n", "", pPreference.getKey() == null ? "" : pPreference.getKey() + " ", pPreference.getTitle(), value);
		}
		if (pPreference instanceof PreferenceGroup) {
			final PreferenceGroup group = (PreferenceGroup) pPreference;
			for (int i = 0; i < group.getPreferenceCount(); i++) {
				print(group.getPreference(i), pDepth + 1);
			}
		}
	}
}
