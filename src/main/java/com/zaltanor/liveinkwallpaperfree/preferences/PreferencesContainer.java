/*
 * Reads the wallpaper settings from SharedPreferences once, in the constructor, and keeps them in
 * public fields. Along the way it turns numbers stored as strings into ints and maps passenger
 * names to indices. It then calls calcCurrentDayTime, which may replace daytime_list with a phase
 * worked out from the clock. Each colour getter and isLightOn picks its values from daytime_list
 * alone, apart from the custom background override. So to follow the clock after construction,
 * call calcCurrentDayTime again before reading them.
 */
package com.zaltanor.liveinkwallpaperfree.preferences;

import android.content.SharedPreferences;

import java.util.Calendar;

import org.andengine.util.color.Color;
import org.andengine.util.color.ColorUtils;

/*
 * Instance of changable preferences
 */

public class PreferencesContainer {
    /**
     * Kept after construction because calcCurrentDayTime reads the raw daytime_list setting from
     * it on every call.
     */
    private SharedPreferences mSharedPreferences;

    // GLOBAL
    public int system_setfps;
    /**
     * Holds the phase 1..5 when following the clock; otherwise it holds the non-zero value the
     * user picked.
     */
    public int daytime_list;
    public int daylenght_list;
    /**
     * Set only by calcCurrentDayTime in clock mode, to 40, 20 or 4 depending on day length;
     * otherwise it keeps its previous value, which starts at 0.
     */
    public int transition_time;
    public boolean world_color_back_custom;
    public int world_color_back;
    public boolean world_objects_sky_snow;
    public boolean world_objects_sky_orb;
    public boolean world_objects_sky_clouds;
    public boolean world_objects_sky_sparrow;
    /**
     * Keys world_objects_coast_custom_01 through _10 fill indices 0 through 9.
     */
    public boolean[] world_objects_coast_custom = new boolean[10];
    public boolean[] world_objects_river_custom = new boolean[4];
    public String world_objects_close;

    // BOAT
    public String boat_sailingmode_list;
    public String boat_objects_type;
    /**
     * Stored as an integer percent and scaled to a fraction, so the default 50 becomes 0.5.
     */
    public float boat_position;
    public String boat_objects_type_tune_lanterns;
    public String boat_objects_type_tune_color;
    /**
     * -1 when the slot is "free", otherwise an index from 0 to 14.
     */
    public int boat_objects_passenger_left;
    public int boat_objects_passenger_right;
    public boolean boat_objects_passenger_colors;

    public PreferencesContainer(SharedPreferences pSharedPreferences) {
        this.mSharedPreferences = pSharedPreferences;
        // load default setting
        this.system_setfps = Integer.parseInt(this.mSharedPreferences.getString("system_setfps", "20"));
        this.daytime_list = Integer.parseInt(this.mSharedPreferences.getString("daytime_list", "0"));
        this.daylenght_list = Integer.parseInt(this.mSharedPreferences.getString("daylenght_list", "0"));
        // Must come after daylenght_list is loaded, because the cycle length is chosen from that
        // field.
        this.calcCurrentDayTime();
        this.world_color_back_custom = this.mSharedPreferences.getBoolean("world_color_back_custom", false);
        // Default is an opaque grey in packed ARGB, read only when world_color_back_custom is
        // true.
        this.world_color_back = this.mSharedPreferences.getInt("world_color_back", 0xff444444);
        this.world_objects_sky_snow = this.mSharedPreferences.getBoolean("world_objects_sky_snow", false);
        this.world_objects_sky_orb = this.mSharedPreferences.getBoolean("world_objects_sky_orb", true);
        this.world_objects_sky_clouds = this.mSharedPreferences.getBoolean("world_objects_sky_clouds", true);
        this.world_objects_sky_sparrow = this.mSharedPreferences.getBoolean("world_objects_sky_sparrow", true);
        world_objects_coast_custom[0] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_01", true);
        world_objects_coast_custom[1] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_02", true);
        world_objects_coast_custom[2] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_03", true);
        world_objects_coast_custom[3] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_04", true);
        world_objects_coast_custom[4] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_05", true);
        world_objects_coast_custom[5] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_06", true);
        world_objects_coast_custom[6] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_07", true);
        world_objects_coast_custom[7] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_08", true);
        world_objects_coast_custom[8] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_09", true);
        world_objects_coast_custom[9] = this.mSharedPreferences.getBoolean("world_objects_coast_custom_10", true);
        world_objects_river_custom[0] = this.mSharedPreferences.getBoolean("world_objects_river_custom_01", true);
        world_objects_river_custom[1] = this.mSharedPreferences.getBoolean("world_objects_river_custom_02", true);
        world_objects_river_custom[2] = this.mSharedPreferences.getBoolean("world_objects_river_custom_03", false);
        this.world_objects_close = this.mSharedPreferences.getString("world_objects_close", "bamboo");

        this.boat_sailingmode_list = this.mSharedPreferences.getString("boat_sailingmode_list", "drifting");
        // The stored value "sailing" is rewritten so the rest of the program only ever sees
        // "travelling".
        if (this.boat_sailingmode_list.equals("sailing"))
            this.boat_sailingmode_list = "travelling";
        this.boat_objects_type = this.mSharedPreferences.getString("boat_objects_type", "no");
        this.boat_position = this.mSharedPreferences.getInt("boat_position", 50) / 100f;
        this.boat_objects_type_tune_lanterns = this.mSharedPreferences.getString("boat_objects_type_tune_lanterns", "lantern_01");
        this.boat_objects_type_tune_color = this.mSharedPreferences.getString("boat_objects_type_tune_color", "white");
        // The stored value is either a numeric string, like the default "13", or a name; each
        // known name is swapped for its index string before parsing.
        String tempPassengerLeft = this.mSharedPreferences.getString("boat_objects_passenger_left", "13");
        if (tempPassengerLeft.equals("free"))
            tempPassengerLeft = "-1";
        else if (tempPassengerLeft.equals("netsuke_amaterasu"))
            tempPassengerLeft = "0";
        else if (tempPassengerLeft.equals("netsuke_ame-no-uzume"))
            tempPassengerLeft = "1";
        else if (tempPassengerLeft.equals("netsuke_benzaiten"))
            tempPassengerLeft = "2";
        else if (tempPassengerLeft.equals("netsuke_bishamonten"))
            tempPassengerLeft = "3";
        else if (tempPassengerLeft.equals("netsuke_boy_with_sparrow"))
            tempPassengerLeft = "4";
        else if (tempPassengerLeft.equals("netsuke_daikokuten"))
            tempPassengerLeft = "5";
        else if (tempPassengerLeft.equals("netsuke_daruma"))
            tempPassengerLeft = "6";
        else if (tempPassengerLeft.equals("netsuke_ebisu"))
            tempPassengerLeft = "7";
        else if (tempPassengerLeft.equals("netsuke_fukurokuju"))
            tempPassengerLeft = "8";
        else if (tempPassengerLeft.equals("netsuke_girl_with_carp"))
            tempPassengerLeft = "9";
        else if (tempPassengerLeft.equals("netsuke_hotei"))
            tempPassengerLeft = "10";
        else if (tempPassengerLeft.equals("netsuke_jurojin"))
            tempPassengerLeft = "11";
        else if (tempPassengerLeft.equals("netsuke_mother"))
            tempPassengerLeft = "12";
        else if (tempPassengerLeft.equals("netsuke_girl"))
            tempPassengerLeft = "13";
        else if (tempPassengerLeft.equals("netsuke_man"))
            tempPassengerLeft = "14";
        // For example, "netsuke_daruma" becomes "6" and then 6; a name not in the chain reaches
        // parseInt unchanged and throws NumberFormatException.
        this.boat_objects_passenger_left = Integer.parseInt(tempPassengerLeft);
        // Same mapping as the left passenger, except that the default is "14".
        String tempPassengerRight = this.mSharedPreferences.getString("boat_objects_passenger_right", "14");
        if (tempPassengerRight.equals("free"))
            tempPassengerRight = "-1";
        else if (tempPassengerRight.equals("netsuke_amaterasu"))
            tempPassengerRight = "0";
        else if (tempPassengerRight.equals("netsuke_ame-no-uzume"))
            tempPassengerRight = "1";
        else if (tempPassengerRight.equals("netsuke_benzaiten"))
            tempPassengerRight = "2";
        else if (tempPassengerRight.equals("netsuke_bishamonten"))
            tempPassengerRight = "3";
        else if (tempPassengerRight.equals("netsuke_boy_with_sparrow"))
            tempPassengerRight = "4";
        else if (tempPassengerRight.equals("netsuke_daikokuten"))
            tempPassengerRight = "5";
        else if (tempPassengerRight.equals("netsuke_daruma"))
            tempPassengerRight = "6";
        else if (tempPassengerRight.equals("netsuke_ebisu"))
            tempPassengerRight = "7";
        else if (tempPassengerRight.equals("netsuke_fukurokuju"))
            tempPassengerRight = "8";
        else if (tempPassengerRight.equals("netsuke_girl_with_carp"))
            tempPassengerRight = "9";
        else if (tempPassengerRight.equals("netsuke_hotei"))
            tempPassengerRight = "10";
        else if (tempPassengerRight.equals("netsuke_jurojin"))
            tempPassengerRight = "11";
        else if (tempPassengerRight.equals("netsuke_mother"))
            tempPassengerRight = "12";
        else if (tempPassengerRight.equals("netsuke_girl"))
            tempPassengerRight = "13";
        else if (tempPassengerRight.equals("netsuke_man"))
            tempPassengerRight = "14";
        this.boat_objects_passenger_right = Integer.parseInt(tempPassengerRight);
        this.boat_objects_passenger_colors = this.mSharedPreferences.getBoolean("boat_objects_passenger_colors", false);
    }

    /*
     * Calculations
     */

    public void calcCurrentDayTime() {
        // Reads the setting rather than the field, because in clock mode the field holds the
        // computed phase; a stored 0 means the phase follows the clock.
        if (Integer.parseInt(mSharedPreferences.getString("daytime_list", "0")) == 0) {
            Calendar cal = Calendar.getInstance();
            // Seconds since local midnight, 0..86399; for example 18:00:00 gives 64800.
            float percent = cal.get(Calendar.SECOND) + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.HOUR_OF_DAY) * 60 * 60;
            if (this.daylenght_list == 0) {
                // No modulo is needed here because 86399 / 864 stays below 100; 18:00 gives 64800
                // / 864 = 75, which is noon (3).
                percent /= 864; // 100% per 24 hours (86400 seconds)
                this.transition_time = 40;
            } else if (this.daylenght_list == 1) {
                // The clock is folded into repeating 6-hour cycles; for example 07:30 is 27000 s,
                // 27000 % 21600 = 5400, and 5400 / 216 = 25, so night.
                percent = percent % 21600; // 100% per 6 hours (21600 seconds)
                percent /= 216;
                this.transition_time = 40;
            } else if (this.daylenght_list == 2) {
                percent = percent % 3600; // 100% per hour (3600 seconds)
                percent /= 36;
                this.transition_time = 40;
            } else if (this.daylenght_list == 3) {
                percent = percent % 1800; // 100% per 30 minutes (1800 seconds)
                percent /= 18;
                this.transition_time = 40;
            } else if (this.daylenght_list == 4) {
                // At this speed the day passes in 5 minutes, and the shorter transition_time of 20
                // goes with it.
                percent = percent % 300; // 100% per 5 minutes (300 seconds)
                percent /= 3;
                this.transition_time = 20;
            } else if (this.daylenght_list == 5) {
                percent = percent % 120; // 100% per 2 minutes (120 seconds)
                // Dividing by 1.2 maps 0..119 s onto 0..99.2; for example 90 s into the cycle
                // gives 75, which is noon.
                percent /= 1.2f;
                this.transition_time = 4;
            } else
                percent /= 864; // 100% per 24 hours (86400 seconds)
            /*
			 * 5 - Night 0 .. 28 1 - Dawn 28 .. 40 2 - Morning 40 .. 75 3 -
			 * Noon 75 .. 88 4 - Evening 88 .. 92 5 - Night 92 .. 100
			 */
            if (percent < 28)
                this.daytime_list = 5;
            else if (percent >= 28 && percent < 40)
                this.daytime_list = 1;
            else if (percent >= 40 && percent < 75)
                this.daytime_list = 2;
            else if (percent >= 75 && percent < 88)
                this.daytime_list = 3;
            else if (percent >= 88 && percent < 92)
                this.daytime_list = 4;
            else if (percent >= 92)
                this.daytime_list = 5;
        } else
            this.daytime_list = Integer.parseInt(mSharedPreferences.getString("daytime_list", "0"));
    }

    // BACKGROUND COLOR
    public Color getBackgroundColor() {
        // The grey of 100 is used only when daytime_list is outside 1..5, which can happen only
        // with a manual setting.
        short red = 100;
        short green = 100;
        short blue = 100;
        if (this.daytime_list == 5) {
            red = 5;
            green = 25;
            blue = 50;
        } else if (this.daytime_list == 1) {
            red = 255;
            green = 135;
            blue = 130;
        } else if (this.daytime_list == 2) {
            red = 255;
            green = 255;
            blue = 255;
        } else if (this.daytime_list == 3) {
            red = 180;
            green = 180;
            blue = 255;
        } else if (this.daytime_list == 4) {
            red = 75;
            green = 140;
            blue = 230;
        }
        Color colorBackground;
        // A custom colour replaces the phase colour entirely, converted from the packed ARGB
        // setting.
        if (this.world_color_back_custom)
            colorBackground = new Color(ColorUtils.convertARGBPackedIntToColor(this.world_color_back));
        else
            colorBackground = new Color(red / 255f, green / 255f, blue / 255f);
        return colorBackground;
    }

    // WORLD OBJECTS
    public Color getBackgroundObjectsState() {
        // The tint is full white in the morning, dark grey at noon, near-black at dawn and
        // evening, and light grey at night.
        short red = 100;
        short green = 100;
        short blue = 100;
        if (this.daytime_list == 5) {
            red = 200;
            green = 200;
            blue = 200;
        } else if (this.daytime_list == 1) {
            red = 10;
            green = 10;
            blue = 10;
        } else if (this.daytime_list == 2) {
            red = 255;
            green = 255;
            blue = 255;
        } else if (this.daytime_list == 3) {
            red = 80;
            green = 80;
            blue = 80;
        } else if (this.daytime_list == 4) {
            red = 10;
            green = 10;
            blue = 10;
        }
        return new Color(red / 255f, green / 255f, blue / 255f);
    }

    // WATER
    public Color getWaterColorCorrection(float effectPower) {
        // Base tint per phase: white at dawn, morning and noon, light grey at night, and 150 grey
        // in the evening and for unknown phases.
        short red = 150;
        short green = 150;
        short blue = 150;
        if (this.daytime_list == 5) {
            red = 200;
            green = 200;
            blue = 200;
        } else if (this.daytime_list == 1) {
            red = 255;
            green = 255;
            blue = 255;
        } else if (this.daytime_list == 2) {
            red = 255;
            green = 255;
            blue = 255;
        } else if (this.daytime_list == 3) {
            red = 255;
            green = 255;
            blue = 255;
        } else if (this.daytime_list == 4) {
            red = 150;
            green = 150;
            blue = 150;
        }
        // to white
        if (effectPower >= 0) {
            // Blends each component linearly toward 255; at night with effectPower 0.5, 200 + 55 *
            // 0.5 = 227.5, truncated to 227. For effectPower from -1 to 1 the components stay
            // within 0..255.
            red = (short) (red + (255 - red) * effectPower);
            green = (short) (green + (255 - green) * effectPower);
            blue = (short) (blue + (255 - blue) * effectPower);
        }
        // to black
        else {
            // Scales by the magnitude instead, so -1 keeps the base colour and -0.5 halves it (200
            // to 100); values just below 0 give almost black, while 0 itself takes the branch
            // above and keeps the base.
            red = (short) (red * -effectPower);
            green = (short) (green * -effectPower);
            blue = (short) (blue * -effectPower);
        }
        return new Color(red / 255f, green / 255f, blue / 255f);
    }

    // CLOUDS
    public Color getCloudsColorCorrection(float effectPower) {
        // Same blending as the water correction, but the dawn base is black, so at dawn a positive
        // effectPower brightens from 0 (0.5 gives 127) and a negative one always stays black.
        short red = 150;
        short green = 150;
        short blue = 150;
        if (this.daytime_list == 5) {
            red = 200;
            green = 200;
            blue = 200;
        } else if (this.daytime_list == 1) {
            red = 0;
            green = 0;
            blue = 0;
        } else if (this.daytime_list == 2) {
            red = 255;
            green = 255;
            blue = 255;
        } else if (this.daytime_list == 3) {
            red = 80;
            green = 80;
            blue = 80;
        } else if (this.daytime_list == 4) {
            red = 10;
            green = 10;
            blue = 10;
        }
        // to white
        if (effectPower >= 0) {
            // Each result is truncated to a short; with effectPower from -1 to 1 it stays within
            // 0..255.
            red = (short) (red + (255 - red) * effectPower);
            green = (short) (green + (255 - green) * effectPower);
            blue = (short) (blue + (255 - blue) * effectPower);
        }
        // to black
        else {
            red = (short) (red * -effectPower);
            green = (short) (green * -effectPower);
            blue = (short) (blue * -effectPower);
        }
        return new Color(red / 255f, green / 255f, blue / 255f);
    }

    // BOAT-LIGHT
    public boolean isLightOn() {
        // The light is on at night, dawn and evening, and off in the morning and at noon; phases
        // outside 1..5 keep the default of on.
        boolean state = true;
        if (this.daytime_list == 5) {
            state = true;
        } else if (this.daytime_list == 1) {
            state = true;
        } else if (this.daytime_list == 2) {
            state = false;
        } else if (this.daytime_list == 3) {
            state = false;
        } else if (this.daytime_list == 4) {
            state = true;
        }
        return state;
    }
}
