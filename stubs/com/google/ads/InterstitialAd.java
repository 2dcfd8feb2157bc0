package com.google.ads;

import android.app.Activity;

/**
 * STAND-IN for the old AdMob SDK: a full-screen ad. Loading one always succeeds at once and tells
 * the listener onReceiveAd; showing it presents nothing but tells onPresentScreen and
 * onDismissScreen.
 */
public class InterstitialAd implements Ad {
	private AdListener listener;
	private boolean ready = false;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = true;
		if (listener != null)
			listener.onReceiveAd(this);
	}

	public void show() {
		if (!ready)
			return;
		ready = false;
		if (listener != null) {
			listener.onPresentScreen(this);
			listener.onDismissScreen(this);
		}
	}
}
