package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

/**
 * STAND-IN for the old AdMob SDK: a banner. It is a real view, so the activity can add, show,
 * hide, move and remove it; a loaded ad is a plain grey strip with the word "Ad", fetched from
 * nowhere.
 */
public class AdView extends TextView implements Ad {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setWidth((int) (adSize.getWidth() * density));
		setHeight((int) (adSize.getHeight() * density));
		setText("Ad");
	}
}
