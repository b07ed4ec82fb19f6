/*
 * Defines ids 0 to 2 for three river object sprite sheets, numbered consecutively from zero.
 */
package com.zaltanor.liveinkwallpaperfree.settingslists;

/**
 * River objects sprite sheets list.
 * 
 */

public interface RiverObjectsSpritesheets {
	public static final int RIVER_OBJECTS0001_ID = 0;
	public static final int RIVER_OBJECTS0002_ID = 1;
	public static final int RIVER_OBJECTS0003_ID = 2;
}
