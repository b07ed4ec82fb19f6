/*
 * Defines integer ids 0 to 14 for fifteen netsuke sprite sheets, numbered consecutively in the
 * alphabetical order of their names.
 */
package com.zaltanor.liveinkwallpaperfree.settingslists;

/**
 * Netsuke sprite sheets id list.
 * 
 */

public interface NetsukeSpritesheets {
	public static final int NETSUKE_AMATERASU_ID = 0;
	public static final int NETSUKE_AME_NO_UZUME_ID = 1;
	public static final int NETSUKE_BENZAITEN_ID = 2;
	public static final int NETSUKE_BISHAMONTEN_ID = 3;
	public static final int NETSUKE_BOY_WITH_SPARROW_ID = 4;
	public static final int NETSUKE_DAIKOKUTEN_ID = 5;
	public static final int NETSUKE_DARUMA_ID = 6;
	public static final int NETSUKE_EBISU_ID = 7;
	public static final int NETSUKE_FUKUROKUJU_ID = 8;
	public static final int NETSUKE_GIRL_ID = 9;
	public static final int NETSUKE_GIRL_WITH_CARP_ID = 10;
	public static final int NETSUKE_HOTEI_ID = 11;
	public static final int NETSUKE_JUROJIN_ID = 12;
	public static final int NETSUKE_MAN_ID = 13;
	/**
	 * MOTHER at 14 is the highest id, so an array indexed by these ids needs fifteen slots.
	 */
	public static final int NETSUKE_MOTHER_ID = 14;
}
