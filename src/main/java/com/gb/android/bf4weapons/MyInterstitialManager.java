/*
 * Counts weapon views in static state and shows an interstitial every few views: the ad is
 * requested one view before the target and shown on a view after it once loaded.
 */
package com.gb.android.bf4weapons;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MyInterstitialManager {
	private static InterstitialAd interstitial;
	private static AdRequest request;
	private static int current;
	private static int target;
	
	public MyInterstitialManager(Activity activity){

	    interstitial = new InterstitialAd(activity.getApplicationContext());
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    current = 0;
	    // nextInt(3) gives 0 to 2, so the target is 4, 5 or 6.
	    target = (new Random()).nextInt(3)+4;
	    Log.d("test", "interstitial_target-" + target);
	}
	
	public static void increment() {
		current++;
	    Log.d("test", "interstitial_current-" + current);
	    // With target 5, the ad loads on view 4 and shows on view 6 if loaded; otherwise each
	    // later view tries again, and the count resets only when the ad is shown.
	    if (current==target-1){
	    	request = new AdRequest.Builder().build();
		    interstitial.loadAd(request);
	    } else if (current>target){
	    	if (interstitial.isLoaded()){
	    	    new CountDownTimer(500, 500) {               
	    		     public void onTick(long millisUntilFinished) {
	    		     }
	    		     public void onFinish() {
	    		    	interstitial.show();
	    		     }
	    		  }.start();
	    	    current = 0;
	    	}
	    }
	}
}
