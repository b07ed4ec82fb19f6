/*
 * Builds the wallpaper's settings screen from the settings XML and points three entries at store
 * pages. Values are kept in the shared-preferences file named by MainWallpaperService. The
 * activity registers itself as a change listener in onCreate and unregisters in onDestroy, so the
 * two calls must stay paired.
 */
package com.zaltanor.liveinkwallpaperfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class MainWallpaperSettings extends PreferenceActivity 
					implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	private static final String PREFERENCE_KEY = "seekBarPreference";
		
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);        
        // Must run before addPreferencesFromResource so the inflated preferences read and write
        // the service's file instead of the default one.
        getPreferenceManager().setSharedPreferencesName(MainWallpaperService.SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.settings);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Each key must exist in the settings XML, since findPreference returns null for an
        // unknown key and setIntent would then throw.
        Preference preferecesBuyFull = findPreference("tallmouse_buy_key");
        preferecesBuyFull.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.liveinkwallpaper")));
        
        Preference preferecesRate = findPreference("tallmouse_rate_key");
        preferecesRate.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.liveinkwallpaperfree")));

        Preference preferecesTallMouseOther = findPreference("tallmouse_other_apps_key");
        preferecesTallMouseOther.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
    }
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals(PREFERENCE_KEY)) {}
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering here stops the preferences from keeping a listener that points at a
		// destroyed activity.
		getPreferenceManager().getSharedPreferences()
			.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
