package com.google.ads;

/**
 * STAND-IN for the old AdMob SDK: an ad's size in dp.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
