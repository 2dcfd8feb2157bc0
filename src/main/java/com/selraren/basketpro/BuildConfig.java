package com.selraren.basketpro;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
