package com.zaltanor.liveinkwallpaperfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
