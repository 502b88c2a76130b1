// Stand-in for the ad service's banner: a plain coloured view that layouts inflate; it loads
// no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0x88, 0x99, 0xAA));
	}

	/**
	 * Does nothing in this stub; the real AdView fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
