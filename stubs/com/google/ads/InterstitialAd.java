package com.google.ads;

import android.app.Activity;

/**
 * STAND-IN for the old AdMob SDK: a full-screen ad. Loading one always succeeds at once and tells
 * the listener onReceiveAd; showing it presents nothing.
 */
public class InterstitialAd implements Ad {
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onReceiveAd(this);
	}

	public void show() {
	}
}
