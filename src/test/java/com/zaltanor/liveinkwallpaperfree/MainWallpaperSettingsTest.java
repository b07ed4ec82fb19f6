/*
 * Robolectric tests of the settings activity. The first test opens it and checks that each listed
 * key has a preference on the screen, with its default already written to the "wallpapersettings"
 * file. It then changes a list value, taps a check box and reads both back through
 * PreferencesContainer. The second test taps the three store entries and checks that each one
 * starts a VIEW intent with a market: URI. Taps go through click, which finds the preference's row
 * in the screen's list.
 */
package com.zaltanor.liveinkwallpaperfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zaltanor.liveinkwallpaperfree.preferences.PreferencesContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainWallpaperSettingsTest {

	/** Clicks the preference's row in the screen's list, as a user's tap does. */
	private static void click(final MainWallpaperSettings pActivity, final String pKey) {
		final ListView list = pActivity.getListView();
		final ListAdapter adapter = list.getAdapter();
		final Preference preference = pActivity.findPreference(pKey);
		// Rows are matched by identity with the preference found for the key. If the key has no
		// preference, no row matches, nothing is clicked and the caller's later assertions fail.
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i) == preference)
				list.performItemClick(null, i + list.getHeaderViewsCount(), adapter.getItemId(i));
	}

	@Test
	public void opensOnWallpaperSettingsAndStoresChanges() {
		final MainWallpaperSettings activity = Robolectric.setupActivity(MainWallpaperSettings.class);
		// Mode 0 is MODE_PRIVATE. Opening the activity must already have filled this file, so the
		// test reads it directly rather than through the screen.
		final SharedPreferences prefs = activity.getSharedPreferences("wallpapersettings", 0);
		assertEquals("wallpapersettings", activity.getPreferenceManager().getSharedPreferencesName());
		// Each option the wallpaper reads is on the screen, and opening it wrote its default.
		final Object[] defaults = { "system_setfps", "20", "daytime_list", "0", "daylenght_list", "0",
				"world_color_back_custom", false, "world_objects_close", "bamboo", "boat_sailingmode_list", "drifting",
				"world_objects_sky_orb", true, "world_objects_sky_clouds", true, "world_objects_sky_sparrow", true,
				"world_objects_sky_snow", false, "world_objects_river_custom_01", true,
				"world_objects_river_custom_02", true, "world_objects_river_custom_03", false };
		// The array alternates key and expected value. List choices are stored as strings and
		// check boxes as Booleans, so the stored "20" would not equal the integer 20.
		for (int i = 0; i < defaults.length; i += 2) {
			assertNotNull((String) defaults[i], activity.findPreference((String) defaults[i]));
			assertEquals((String) defaults[i], defaults[i + 1], prefs.getAll().get(defaults[i]));
		}
		for (int i = 1; i <= 10; i++) {
			// %02d pads the index, giving keys _01 to _10.
			final String key = String.format("world_objects_coast_custom_%02d", i);
			assertNotNull(key, activity.findPreference(key));
			assertEquals(key, true, prefs.getAll().get(key));
		}

		// The list dialog's choice and a tapped check box land in the file the wallpaper reads.
		((ListPreference) activity.findPreference("world_objects_close")).setValue("tree");
		// Snow defaults to false, so one tap turns it true.
		click(activity, "world_objects_sky_snow");
		// The container is built after both changes so that it reads the file with them in place.
		final PreferencesContainer container = new PreferencesContainer(prefs);
		assertEquals("tree", container.world_objects_close);
		assertTrue(container.world_objects_sky_snow);
	}

	@Test
	public void storeLinksOpenMarketPages() {
		final MainWallpaperSettings activity = Robolectric.setupActivity(MainWallpaperSettings.class);
		for (String key : new String[] { "tallmouse_buy_key", "tallmouse_rate_key", "tallmouse_other_apps_key" }) {
			click(activity, key);
			// Each call takes the intent off Robolectric's queue, so every pass sees only the
			// activity that its own click started.
			final Intent intent = shadowOf(activity).getNextStartedActivity();
			assertNotNull(key, intent);
			assertEquals(key, Intent.ACTION_VIEW, intent.getAction());
			assertEquals(key, "market", intent.getData().getScheme());
		}
	}
}
