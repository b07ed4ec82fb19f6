/*
 * Robolectric tests of PreferencesContainer, which is built from the "wallpapersettings" file and
 * exposes its values as fields and colour getters. The day phase runs from 1 to 5, with 1 dawn and
 * 5 night by the edge table. It comes from local time unless daytime_list fixes it, so setClock
 * moves the default time zone to put the clock at a chosen second of the day. The default zone is
 * JVM-wide, so an @After method restores it. Other tests set daytime_list directly to check the
 * colours and greys of each phase, and one test checks the stored defaults.
 */
package com.zaltanor.liveinkwallpaperfree.preferences;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.andengine.util.color.Color;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesContainerTest {

	/**
	 * Saved at construction, before any test moves the zone.
	 */
	private final TimeZone mTimeZone = TimeZone.getDefault();
	private final SharedPreferences mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("wallpapersettings", 0);

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(mTimeZone);
	}

	/** Sets the default time zone so that local time is 300 ms into second pSecond of the day. */
	private static void setClock(final int pSecond) {
		// Worked example: if the UTC time of day is 10:00:00.000, second 0 gives floorMod(300 −
		// 36000000, 86400000) = 50400300. That is above half a day, so the offset becomes
		// −35999700 ms and local time is 300 ms past midnight. The offset stays within ±12 h, so
		// the int cast is exact. Aiming 300 ms into the second leaves time to read the clock
		// before the second changes.
		long offset = Math.floorMod(pSecond * 1000L + 300 - System.currentTimeMillis(), 86400000L);
		if (offset > 43200000L)
			offset -= 86400000L;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
	}

	/**
	 * Values are written as strings because list preferences store strings. They are committed
	 * before the container is built so that it sees them.
	 */
	private PreferencesContainer container(final String... pKeyValues) {
		final SharedPreferences.Editor editor = mPrefs.edit();
		for (int i = 0; i < pKeyValues.length; i += 2)
			editor.putString(pKeyValues[i], pKeyValues[i + 1]);
		editor.commit();
		return new PreferencesContainer(mPrefs);
	}

	private static int[] rgb(final Color pColor) {
		// Channels are floats in 0..1; scaling by 255 and rounding gives the 0..255 values the
		// tables use.
		return new int[] { Math.round(pColor.getRed() * 255), Math.round(pColor.getGreen() * 255), Math.round(pColor.getBlue() * 255) };
	}

	@Test
	public void phaseFromClockForEachDayLength() {
		// Empty prefs follow the clock over 24 h: 70000 s is 81 %, noon.
		setClock(70000);
		PreferencesContainer c = container();
		assertEquals(3, c.daytime_list);
		// 40 is the transition time for the full-day length; the table below shows it drop to 20
		// and then 4 for the two shortest cycles.
		assertEquals(40, c.transition_time);
		// { daylenght_list, second of the day (a later cycle), phase, transition_time }
		final int[][] cases = { { 1, 3 * 21600 + 90 * 216, 4, 40 }, { 2, 5 * 3600 + 80 * 36, 3, 40 },
				{ 3, 7 * 1800 + 30 * 18, 1, 40 }, { 4, 100 * 300 + 50 * 3, 2, 20 }, { 5, 500 * 120 + 114, 5, 4 } };
		// The seconds imply cycle lengths of 21600, 3600, 1800, 300 and 120 s for lengths 1 to 5.
		// Length 1 is 90 % into its fourth cycle (evening, 4), length 3 is at 30 % (dawn, 1), and
		// length 5 is at 114 of 120 s, or 95 % (night, 5).
		for (int[] k : cases) {
			setClock(k[1]);
			c = container("daylenght_list", String.valueOf(k[0]));
			assertEquals("length " + k[0], k[2], c.daytime_list);
			assertEquals("length " + k[0], k[3], c.transition_time);
		}
	}

	@Test
	public void phaseEdgesAndRecalculation() {
		// 24 h: night < 28 % <= dawn < 40 % <= morning < 75 % <= noon < 88 % <= evening < 92 % <= night.
		setClock(0);
		// Built once with the clock at midnight; the loop then moves the clock under this same
		// container.
		final PreferencesContainer c = container();
		// Each row is an edge in seconds of 86400, with the phase one second before it and at it.
		// For example, 24192 is 28 %, so second 24191 gives night (5) and second 24192 gives dawn
		// (1).
		final int[][] edges = { { 24192, 5, 1 }, { 34560, 1, 2 }, { 64800, 2, 3 }, { 76032, 3, 4 }, { 79488, 4, 5 } };
		for (int[] k : edges) {
			// calcCurrentDayTime, as the scene calls it every second, follows the clock again.
			setClock(k[0] - 1);
			c.calcCurrentDayTime();
			assertEquals("before " + k[0], k[1], c.daytime_list);
			setClock(k[0]);
			c.calcCurrentDayTime();
			assertEquals("at " + k[0], k[2], c.daytime_list);
		}
	}

	@Test
	public void fixedPhaseOverridesClock() {
		setClock(70000);
		// 70000 s would be noon (3) and length 5 a two-minute cycle, yet the fixed phase 4 holds
		// both at construction and on recalculation.
		final PreferencesContainer c = container("daytime_list", "4", "daylenght_list", "5");
		assertEquals(4, c.daytime_list);
		c.calcCurrentDayTime();
		assertEquals(4, c.daytime_list);
	}

	@Test
	public void backgroundColorPerPhaseAndCustom() {
		final PreferencesContainer c = container("daytime_list", "1");
		final int[][] colors = { { 255, 135, 130 }, { 255, 255, 255 }, { 180, 180, 255 }, { 75, 140, 230 }, { 5, 25, 50 } };
		for (int phase = 1; phase <= 5; phase++) {
			// Setting the field directly is enough for the colour getter to follow the new phase.
			c.daytime_list = phase;
			assertArrayEquals("phase " + phase, colors[phase - 1], rgb(c.getBackgroundColor()));
		}
		// The custom colour is an ARGB int: alpha 0x80, then red 0x12, green 0x34 and blue 0x56.
		mPrefs.edit().putBoolean("world_color_back_custom", true).putInt("world_color_back", 0x80123456).commit();
		// A new container is built so that it reads the two values just written.
		final Color custom = new PreferencesContainer(mPrefs).getBackgroundColor();
		assertArrayEquals(new int[] { 0x12, 0x34, 0x56 }, rgb(custom));
		// 0x80 is 128, which survives the 0..1 round trip as 128/255.
		assertEquals(0x80, Math.round(custom.getAlpha() * 255));
	}

	@Test
	public void sceneryWaterAndCloudsPerPhase() {
		final PreferencesContainer c = container("daytime_list", "1");
		final int[] scenery = { 10, 255, 80, 10, 200 };
		final int[] water = { 255, 255, 255, 150, 200 };
		final int[] clouds = { 0, 255, 80, 10, 200 };
		for (int phase = 1; phase <= 5; phase++) {
			c.daytime_list = phase;
			final int i = phase - 1;
			// Each phase gives a grey with the same level on all three channels. With power 0,
			// water and clouds stay at their phase grey.
			assertArrayEquals("scenery " + phase, new int[] { scenery[i], scenery[i], scenery[i] }, rgb(c.getBackgroundObjectsState()));
			assertArrayEquals("water " + phase, new int[] { water[i], water[i], water[i] }, rgb(c.getWaterColorCorrection(0f)));
			assertArrayEquals("clouds " + phase, new int[] { clouds[i], clouds[i], clouds[i] }, rgb(c.getCloudsColorCorrection(0f)));
		}
		// A positive power moves toward white.
		c.daytime_list = 4;
		// The expected greys sit half way from the phase grey to white: 150 + (255 − 150) / 2 =
		// 202.5 here and 200 + 55 / 2 = 227.5 below. The test expects 202 and 227.
		assertArrayEquals(new int[] { 202, 202, 202 }, rgb(c.getWaterColorCorrection(0.5f)));
		c.daytime_list = 5;
		assertArrayEquals(new int[] { 227, 227, 227 }, rgb(c.getCloudsColorCorrection(0.5f)));
	}

	@Test
	public void defaultsAndStoredSailing() {
		PreferencesContainer c = container();
		assertEquals(20, c.system_setfps);
		assertEquals(0, c.daylenght_list);
		assertFalse(c.world_color_back_custom);
		assertEquals("bamboo", c.world_objects_close);
		assertEquals("drifting", c.boat_sailingmode_list);
		assertFalse(c.world_objects_sky_snow);
		assertTrue(c.world_objects_sky_orb && c.world_objects_sky_clouds && c.world_objects_sky_sparrow);
		assertArrayEquals(new boolean[] { true, true, true, true, true, true, true, true, true, true }, c.world_objects_coast_custom);
		assertArrayEquals(new boolean[] { true, true, false, false }, c.world_objects_river_custom);
		c = container("boat_sailingmode_list", "sailing");
		// A stored "sailing" is not returned as written; it is read as "travelling".
		assertEquals("travelling", c.boat_sailingmode_list);
	}
}
