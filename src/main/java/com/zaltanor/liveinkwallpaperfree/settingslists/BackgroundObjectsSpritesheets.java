/*
 * Defines integer ids 0 to 9 for ten background object sprite sheets. The values run consecutively
 * from zero, so each one is a valid index into the ten-slot arrays that getBackObjTextureRegion in
 * BackgroundObjectsTextures reads.
 */
package com.zaltanor.liveinkwallpaperfree.settingslists;

/**
 * Background animations sprite sheet id list
 * 
 */
public interface BackgroundObjectsSpritesheets {

	public static final int BACKGROUND_01_ID = 0;
	public static final int BACKGROUND_02_ID = 1;
	public static final int BACKGROUND_03_ID = 2;
	public static final int BACKGROUND_04_ID = 3;
	public static final int BACKGROUND_05_ID = 4;
	public static final int BACKGROUND_06_ID = 5;
	public static final int BACKGROUND_07_ID = 6;
	public static final int BACKGROUND_08_ID = 7;
	public static final int BACKGROUND_09_ID = 8;
	public static final int BACKGROUND_10_ID = 9;

}
