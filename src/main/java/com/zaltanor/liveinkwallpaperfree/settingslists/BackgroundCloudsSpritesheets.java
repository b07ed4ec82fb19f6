/*
 * Defines integer ids 0 to 3 for the four cloud sprite sheets, matching the four slots in
 * CloudsTextures.
 */
package com.zaltanor.liveinkwallpaperfree.settingslists;

/**
 * Background clouds spritesheets id list.
 * 
 */

public interface BackgroundCloudsSpritesheets {
	public static final int CLOUDS_01_ID = 0;
	public static final int CLOUDS_02_ID = 1;
	public static final int CLOUDS_03_ID = 2;
	public static final int CLOUDS_04_ID = 3;

}
