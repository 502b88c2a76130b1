/*
 * Lists the names of weapons that match a filter string of the form "type/value" or "class/value"
 * sent by ActivityFilter, and opens ActivityWeapon for the tapped name. onCreate scans
 * WeaponsDB.weapons twice, once to size the array and once to fill it, so the names keep that
 * list's name order. onResume sends the user back to the welcome screen when nothing matched.
 */
package com.gb.android.bf4weapons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityWeaponsList extends Activity {

	public final static String WEAPON_NAME = "com.example.codweaponstest.MESSAGE"; //identifier of the info passed from one activity to another
	private String[] weapons;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weaponslist);
		
        Intent intent = getIntent();
        // Read with the key ActivityFilter sends it under; a missing extra or one without "/"
        // throws here.
        String filter = intent.getStringExtra(ActivityFilter.FILTER_TYPE_VALUE);
        String[] filterParts = filter.split("/");
        String filterType = filterParts[0];
        String filterValue = filterParts[1];

        AdView mAdView = (AdView) findViewById(R.id.weaponsListAD);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
        
        // The title shows only the value part, e.g. "class/Recon" gives "Recon".
        setTitle(filterValue);
        
        weapons = null;
        
        // Exact, case-sensitive match on the weapon type; both passes must apply the same test or
        // the array size and the fill count disagree.
        if (filterType.equals("type")){
            int count = 0;
        	for (Weapon x : WeaponsDB.weapons) if (x.getType().equals(filterValue)) count++;
        	weapons = new String[count];
        	count = 0;
        	for (Weapon x : WeaponsDB.weapons) if (x.getType().equals(filterValue)) {
        		weapons[count] = x.getName(); 
        		count++;
        	}
        } else if (filterType.equals("class")) {
            // Counts one entry per matching class string, so a weapon that listed the same class
            // twice would appear twice.
            int count = 0;
            for (Weapon x : WeaponsDB.weapons)
            	for (String y : x.getClasses())
                	if (y.equals(filterValue)) count++;
        	weapons = new String[count];
        	count = 0;
            for (Weapon x : WeaponsDB.weapons)
            	for (String y : x.getClasses())
                	if (y.equals(filterValue)) {
                		weapons[count] = x.getName();
                		count++;
                	}
        }
        
        MyArrayAdapter mArrayAdapter=new MyArrayAdapter(this, R.layout.listview_row, weapons);
		
        ListView mListView=(ListView) findViewById(R.id.weaponsListView);
		mListView.setAdapter(mArrayAdapter);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			   @Override
			   public void onItemClick(AdapterView<?> listView, View itemView, int itemPosition, long itemId)
			   {
			      // The item's toString is sent as the name that ActivityWeapon looks up with
			      // equals.
			      changeActivity(listView.getItemAtPosition(itemPosition).toString());
			   }
			});
		
	}
	
	private void changeActivity(String weapon){
		Intent i = new Intent(this,ActivityWeapon.class);
		i.putExtra(WEAPON_NAME, weapon);
		startActivity(i);
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // An empty result starts the welcome screen and then calls finish(), so Back does not
        // return to the empty list.
        if (weapons.length==0){
        	Intent i = new Intent(this, ActivityWelcome.class);
			startActivity(i);
			finish();
        } else {
        	AdView mAdView = (AdView) findViewById(R.id.weaponsListAD);
    	    AdRequest adRequest = new AdRequest.Builder().build();
    	    mAdView.loadAd(adRequest);
        }
    }
}
