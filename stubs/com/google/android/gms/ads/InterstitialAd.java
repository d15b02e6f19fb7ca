package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google's interstitial ad (the ad SDK is served by no registry here). It takes a
 * load request and logs it; it serves no ad, so nothing is ever loaded or shown.
 */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "Interstitial requested; this stand-in serves none");
	}

	public boolean isLoaded() {
		// Always false here, unlike Google's, which is true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
