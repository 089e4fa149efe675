package com.gardabex.cldbnew;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
