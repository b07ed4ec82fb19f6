/*
 * Defines integer codes for the time-of-day setting, with AUTO at 0 and five fixed periods
 * numbered 1 to 5.
 */
package com.zaltanor.liveinkwallpaperfree.settingslists;

/**
 * 
 * Time of day list.
 * 
 */
public class DayTimeList {

    public static final int AUTO = 0;
    public static final int MORNING = 1;
    public static final int DAY = 2;
    public static final int EVENING = 3;
    public static final int TWILIGHT = 4;
    public static final int NIGHT = 5;

}
