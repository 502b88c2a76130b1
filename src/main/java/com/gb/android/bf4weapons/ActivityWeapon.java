/*
 * Shows one weapon's details. onCreate takes the name sent by ActivityWeaponsList, finds the
 * matching Weapon in the list that WeaponsDB loaded, and fills the layout's text views, image and
 * min/max progress bars from it. Each successful lookup counts toward the interstitial run by
 * MyInterstitialManager. The weapon's type decides which sections stay visible: gadgets, knives
 * and hand grenades keep the info text, and other types keep the stats. The menu's Compare entry
 * passes the same name on to ActivityComparator, so weaponName must stay set after onCreate.
 */
package com.gb.android.bf4weapons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityWeapon extends Activity{
	/**
	 * Holds the same key string as ActivityWeaponsList.WEAPON_NAME, so either constant reads or
	 * writes the same extra.
	 */
	public final static String WeaponToComparator_WeaponName = "com.example.codweaponstest.MESSAGE"; //identifier of the info passed from one activity to another
	/**
	 * Name received from the list screen, kept for the Compare action.
	 */
	private String weaponName;
	Button button;
	Weapon weapon = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weapon);
		
		FontHelper.applyFont(getBaseContext(), findViewById(R.id.weaponScrollView), "fonts/agencyfb-regular.ttf");
		
		Intent intent = getIntent();
		weaponName = intent.getStringExtra(ActivityWeaponsList.WEAPON_NAME);
		
		AdView mAdView = (AdView) findViewById(R.id.weaponAD);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		
		weapon = null;
		// Linear search with no break, so if two weapons share a name the last one wins; no match
		// leaves weapon null.
		for (Weapon x : WeaponsDB.weapons) 
			if (x.getName().equals(weaponName)) weapon = x;
		
		if (weapon!=null){
			// Counts only views where a weapon was found, so the interstitial schedule advances
			// once per shown weapon.
			MyInterstitialManager.increment();
			
			setTitle(weapon.getType());
			
			TextView tv = (TextView) findViewById(R.id.weaponName);
			tv.setText(weapon.getName());
			
			tv = (TextView) findViewById(R.id.weaponClass);
			// Builds ",Assault,Engineer" from {Assault, Engineer}, then substring(1) drops the
			// leading comma; at least one class is needed or substring throws.
			String classes = "";
			for(String x : weapon.getClasses()){
				classes += "," + x;
			}
			tv.setText(classes.substring(1));
			
			tv = (TextView) findViewById(R.id.weaponUnlock);
			// "0" means no unlock text and hides the view; "A/B" shows as "A" and "B" on two
			// lines, and any part after a second slash is not shown.
			if (weapon.getUnlock().equals("0")) tv.setVisibility(View.GONE);
			else{
				if (weapon.getUnlock().contains("/")){
					tv.setText(weapon.getUnlock().split("/")[0] + "\n" + weapon.getUnlock().split("/")[1]);
				} else 	tv.setText(weapon.getUnlock());
			}
			
			ImageView iv = (ImageView) findViewById(R.id.weaponImage);
			// The drawable name is the asset file name without its extension, as set by WeaponsDB.
			int resource = getResources().getIdentifier(weapon.getImageName(),"drawable", getPackageName());
			iv.setImageResource(resource);
			
			SpannableString spanString = new SpannableString("STATS");
			tv = (TextView) findViewById(R.id.weaponStatsTitle);
			// Underlines the whole heading by spanning from 0 to its length.
			spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
			tv.setText(spanString);
			
			tv = (TextView) findViewById(R.id.weaponDamageNumber);
			// The number shows the minimum only; the bar draws the minimum as primary progress and
			// the maximum as secondary, against the maximum of 100 that TextProgressBar sets.
			tv.setText("" + weapon.getDamageMin());
			TextProgressBar pb = (TextProgressBar) findViewById(R.id.weaponDamageProg);
			pb.setProgress(weapon.getDamageMin());
			pb.setSecondaryProgress(weapon.getDamageMax());
			
			tv = (TextView) findViewById(R.id.weaponAccuracyNumber);
			tv.setText("" + weapon.getAccuracyMin());
			pb = (TextProgressBar) findViewById(R.id.weaponAccuracyProg);
			pb.setProgress(weapon.getAccuracyMin());
			pb.setSecondaryProgress(weapon.getAccuracyMax());
			
			tv = (TextView) findViewById(R.id.weaponMobilityNumber);
			tv.setText("" + weapon.getMobilityMin());
			pb = (TextProgressBar) findViewById(R.id.weaponMobilityProg);
			pb.setProgress(weapon.getMobilityMin());
			pb.setSecondaryProgress(weapon.getMobilityMax());
			
			tv = (TextView) findViewById(R.id.weaponRangeNumber);
			tv.setText("" + weapon.getRangeMin());
			pb = (TextProgressBar) findViewById(R.id.weaponRangeProg);
			pb.setProgress(weapon.getRangeMin());
			pb.setSecondaryProgress(weapon.getRangeMax());
			
			tv = (TextView) findViewById(R.id.weaponHandlingNumber);
			tv.setText("" + weapon.getHandlingMin());
			pb = (TextProgressBar) findViewById(R.id.weaponHandlingProg);
			pb.setProgress(weapon.getHandlingMin());
			pb.setSecondaryProgress(weapon.getHandlingMax());
			
			tv = (TextView) findViewById(R.id.weaponRofValue);
			tv.setText(weapon.getRof());
			
			tv = (TextView) findViewById(R.id.weaponCartridgeValue);
			tv.setText(weapon.getCartridge());
			
			spanString = new SpannableString("INFO");
			tv = (TextView) findViewById(R.id.weaponInfoTitle);
			spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
			tv.setText(spanString);
			
			tv = (TextView) findViewById(R.id.weaponInfoContent);
			tv.setText(weapon.getInfo());
			
			spanString = new SpannableString("ATTACHMENTS & ACCESSORIES");
			tv = (TextView) findViewById(R.id.weaponAccessoriesTitle);
			spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
			tv.setText(spanString);
			
			tv = (TextView) findViewById(R.id.weaponAccessoriesContent);
			tv.setText(weapon.getAccessories());
			
			// Exactly these three types keep the info section and drop the stats; all other types
			// keep the stats and drop the info. Both branches hide the accessories section.
			if (weapon.getType().equals("Gadget") || weapon.getType().equals("Knife") 
					|| weapon.getType().equals("Hand Grenade")){

				hideStats();

			} else 	hideInfo();
			
		} else {
			// With no matching weapon, for example when WeaponsDB was never loaded, the user is
			// sent to the welcome screen; this activity is not finished.
			Intent i = new Intent(this, ActivityWelcome.class);
			startActivity(i);
		}
		
	}
	
	/**
	 * Hides the stats heading, every stat row, rate of fire, cartridge and the accessories
	 * section.
	 */
	private void hideStats(){

		TextView tv = (TextView) findViewById(R.id.weaponStatsTitle);
		tv.setVisibility(View.GONE);
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.weaponDamageLayout);
		ll.setVisibility(View.GONE);

		ll = (LinearLayout) findViewById(R.id.weaponAccuracyLayout); 
		ll.setVisibility(View.GONE);
		
		ll = (LinearLayout) findViewById(R.id.weaponMobilityLayout); 
		ll.setVisibility(View.GONE);
		
		ll = (LinearLayout) findViewById(R.id.weaponRangeLayout); 
		ll.setVisibility(View.GONE);
		
		ll = (LinearLayout) findViewById(R.id.weaponHandlingLayout); 
		ll.setVisibility(View.GONE);
		
		ll = (LinearLayout) findViewById(R.id.weaponRofLayout); 
		ll.setVisibility(View.GONE);
		
		ll = (LinearLayout) findViewById(R.id.weaponCartridgeLayout); 
		ll.setVisibility(View.GONE);

		tv = (TextView) findViewById(R.id.weaponAccessoriesTitle);
		tv.setVisibility(View.GONE);
		
		tv = (TextView) findViewById(R.id.weaponAccessoriesContent);
		tv.setVisibility(View.GONE);
		
	}
	
	/**
	 * Hides the info and accessories sections, leaving the stats visible.
	 */
	private void hideInfo(){
		TextView tv = (TextView) findViewById(R.id.weaponInfoTitle);
		tv.setVisibility(View.GONE);
		
		tv = (TextView) findViewById(R.id.weaponInfoContent);
		tv.setVisibility(View.GONE);

		tv = (TextView) findViewById(R.id.weaponAccessoriesTitle);
		tv.setVisibility(View.GONE);
		
		tv = (TextView) findViewById(R.id.weaponAccessoriesContent);
		tv.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single item with no ID; onOptionsItemSelected treats any selection as Compare.
		menu.add("Compare");		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		Intent i = new Intent(this, ActivityComparator.class);
		// Passes the name as it was received, not weapon.getName().
		i.putExtra(WeaponToComparator_WeaponName, weaponName);
		startActivity(i);
		
		return true;
	}
	
}
