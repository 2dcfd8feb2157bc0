/*
 * Collects fixed strings for the app: the share mail subject and body, social and store links, the
 * package name, the version and a plugin tag.
 */
package com.selraren.plugin;

public class Dynamics
{
	
	public static final String SHARE_MAIL_SUBJECT =  "Air Attack";
	public static final String SHARE_MAIL_BODY =  "";
	public static final String SHARE_MAIL =  "";
	public static final String SHARE_FACEBOOK_URL = "";
	public static final String SHARE_TWITTER_URL = "";
	/**
	 * PluginAndroid.openMarket opens this market-scheme link on the store page.
	 */
	public static final String RATE_IT_URL = "market://details?id=com.androbus.airattack";
	public static final String PACKAGE_NAME = "com.androbus.airattack";
	public static final String VERSION_NUMBER = "1.0.0";

	public final static String TAG_PLUGIN = "plugin";
}
