/*
 * Parses every text file in the assets folder "weapons" into a Weapon and keeps them, sorted by
 * name, in static lists shared by the screens. Each file has a fixed line order: type, name,
 * classes, unlock, one skipped line, ten integer stats as min/max pairs, rate of fire and
 * cartridge, two skipped lines, info lines up to a blank line, one skipped line, then accessories
 * to the end of the file. Each value is the text between the first and second colon of its line.
 * The isEmpty guards make a repeated construction skip loading again.
 */
package com.gb.android.bf4weapons;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeaponsDB {
	/**
	 * ActivityWeapon and ActivityWeaponsList read this list directly once ActivityWelcome has
	 * filled it.
	 */
	public static ArrayList<Weapon> weapons = new ArrayList<Weapon>();
    /**
     * Holds the distinct types in the order the files are listed, not sorted.
     */
    public static ArrayList<String> types = new ArrayList<String>();
    /**
     * Fixed class names, not taken from the files; the local classes array inside the loop shadows
     * this field.
     */
    public static ArrayList<String> classes = new ArrayList<String>();
    
    public WeaponsDB(AssetManager am, Resources resources) throws IOException{
    	
		if (weapons.isEmpty()) for (String fileName : am.list("weapons")){
			BufferedReader br = null;
			String path = "weapons/"+fileName;
			try {  
		        br = new BufferedReader(new InputStreamReader(resources.getAssets().open(path)));
		    } catch (IOException e) {
		    	e.printStackTrace();
		    }
			
			String type;
			String name;
			String imageName;
			String[] classes;
			String unlock;
			String rof;
			String cartridge;
			int damageMin;
			int damageMax;
			int accuracyMin;
			int accuracyMax;
			int mobilityMin;
			int mobilityMax;
			int rangeMin;
			int rangeMax;
			int handlingMin;
			int handlingMax;
			String info;
			String accessories;
			
			String line;
			line = br.readLine();
			type = line.split(":")[1];
			line = br.readLine();
			name = line.split(":")[1];
			// Drops a four-character extension, e.g. "abc.txt" becomes "abc", which ActivityWeapon
			// uses as the drawable name.
			imageName = fileName.substring(0,fileName.length()-4);
			line = br.readLine();
			// Splits on commas with no trimming, so spaces after the commas stay in the names.
			classes = line.split(":")[1].split(",");
			line = br.readLine();
			unlock = line.split(":")[1];
			br.readLine();
			line = br.readLine();
			damageMin = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			damageMax = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			accuracyMin = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			accuracyMax = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			mobilityMin = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			mobilityMax = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			rangeMin = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			rangeMax = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			handlingMin = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			handlingMax = Integer.parseInt(line.split(":")[1]);
			line = br.readLine();
			rof = line.split(":")[1];
			line = br.readLine();
			cartridge = line.split(":")[1];
			
			br.readLine();
			info = "";
			br.readLine();
			// info block runs until the first empty line
			line = br.readLine();
			while (!line.equals("")){
				if (info.equals("")) info = line;
				else {
					line = "\n" + line;
					info += line;
				}
				line = br.readLine();
			}
			br.readLine();
			// accessories block runs until the end of the file
			accessories = "";
			line = br.readLine();
			while (line != null){
				if (accessories.equals("")) accessories = line;
				else {
					line = "\n" + line;
					accessories += line;
				}
				line = br.readLine();
			}
			br.close();
			weapons.add(new Weapon(type,name,imageName,info,accessories,
					unlock,classes,rof,cartridge,accuracyMin,accuracyMax,damageMin,damageMax,
					rangeMin,rangeMax,mobilityMin,mobilityMax,handlingMin,handlingMax));

			if (!types.contains(type)) types.add(type); //add to list of types
		}
		
		if (classes.isEmpty()){
			classes.add("Assault");
			classes.add("Engineer");
			classes.add("Support");
			classes.add("Recon");
		}
		
        // Runs on every construction, even when loading was skipped; the order of
        // ActivityWeaponsList's output follows this name order.
        Collections.sort(weapons, new Comparator<Weapon>() {

            @Override
            public int compare(Weapon o1, Weapon o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
		
    }
}
