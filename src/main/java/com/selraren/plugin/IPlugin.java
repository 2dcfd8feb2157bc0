/*
 * Callback the host implements to receive string messages; PluginAndroid sends purchased SKUs
 * through it.
 */
package com.selraren.plugin;

public interface IPlugin {

	void sendPluginMessage(String pMessage);
	
}
