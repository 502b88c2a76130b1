// Stand-in for the ad service's interstitial: loadAd makes it loaded, show uses it up; nothing
// is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// Loaded at once in this stub; the real ad loads asynchronously and may fail.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
