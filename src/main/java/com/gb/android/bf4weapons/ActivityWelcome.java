/*
 * Entry screen: loads the weapon data into WeaponsDB's static lists, resets the interstitial
 * counter, and styles two buttons that open the filter screen and the comparator.
 */
package com.gb.android.bf4weapons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;

public class ActivityWelcome extends Activity {
	Button listButton;
	Button compareButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/agencyfb-regular.ttf");
        try {
			// Constructed only for its side effect of filling WeaponsDB's static lists; a read
			// failure is printed and the app continues with whatever was loaded.
			new WeaponsDB(getAssets(), getResources());
		} catch (IOException e) {
			e.printStackTrace();
		}	
        
        // Creates a new interstitial and resets its count and random target each time this screen
        // is created; increment() needs this to have run first.
        new MyInterstitialManager(this);

        ImageView iv = (ImageView) findViewById(R.id.welcomeImage);
		int resource = getResources().getIdentifier("logo_welcome","drawable", getPackageName());
		iv.setImageResource(resource);
        
        Button button = (Button) findViewById(R.id.welcomeWeaponsButton);
        button.setTypeface(typeface);
        // Adds bold on top of the custom font set just before; the order matters because this call
        // reads the current typeface.
        button.setTypeface(button.getTypeface(), Typeface.BOLD);

        button.setOnClickListener(new View.OnClickListener() 
        { 
            public void onClick(View v) {
            	changeActivity(ActivityFilter.class);
            } 
        });
        
        button = (Button) findViewById(R.id.welcomeComparatorButton);
        button.setTypeface(typeface);
        button.setTypeface(button.getTypeface(), Typeface.BOLD);

        button.setOnClickListener(new View.OnClickListener() 
        { 
            public void onClick(View v) {
            	changeActivity(ActivityComparator.class);
            } 
        });
        
	}

	private void changeActivity(Class theClass){
		Intent i = new Intent(this, theClass);
		startActivity(i);
	}
}
