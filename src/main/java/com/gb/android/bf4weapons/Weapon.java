/*
 * A value holder for one weapon: descriptive text, the classes that can use it, and min/max pairs
 * for five stats. The full constructor fills every field, and the getters only read them; there
 * are no setters. The no-argument constructor leaves the strings and the array null and every stat
 * zero.
 */
package com.gb.android.bf4weapons;

/**
 * One weapon as read by WeaponsDB from its asset file.
 */
public class Weapon {
	private String type;
	private String name;
	private String imageName;
	private String info;
	private String accessories;
	private String unlock;
	/**
	 * The array is stored and handed out as the same reference, so the caller and every getClasses
	 * user share one array.
	 */
	private String[] classes;
	/**
	 * Rate of fire and cartridge are kept as text, not numbers.
	 */
	private String rof;
	private String cartridge;
	/**
	 * Each stat is a min/max pair. The weapon page test expects accuracy as progress 45 and
	 * secondary progress 55 on a bar of 100.
	 */
	private int accuracyMin;
	private int accuracyMax;
	private int damageMin;
	private int damageMax;
	private int rangeMin;
	private int rangeMax;
	private int mobilityMin;
	private int mobilityMax;
	private int handlingMin;
	private int handlingMax;

	public Weapon() {
	}

	/**
	 * Parameters follow the field order exactly. Swapping two adjacent int arguments still
	 * compiles, so callers must keep this order.
	 */
	public Weapon(String type, String name, String imageName, String info,
			String accessories, String unlock, String[] classes, String rof,
			String cartridge, int accuracyMin, int accuracyMax, int damageMin,
			int damageMax, int rangeMin, int rangeMax, int mobilityMin,
			int mobilityMax, int handlingMin, int handlingMax) {
		this.type = type;
		this.name = name;
		this.imageName = imageName;
		this.info = info;
		this.accessories = accessories;
		this.unlock = unlock;
		this.classes = classes;
		this.rof = rof;
		this.cartridge = cartridge;
		this.accuracyMin = accuracyMin;
		this.accuracyMax = accuracyMax;
		this.damageMin = damageMin;
		this.damageMax = damageMax;
		this.rangeMin = rangeMin;
		this.rangeMax = rangeMax;
		this.mobilityMin = mobilityMin;
		this.mobilityMax = mobilityMax;
		this.handlingMin = handlingMin;
		this.handlingMax = handlingMax;
	}

	public String getType() { return type; }
	public String getName() { return name; }
	public String getImageName() { return imageName; }
	public String getInfo() { return info; }
	public String getAccessories() { return accessories; }
	public String getUnlock() { return unlock; }
	public String[] getClasses() { return classes; }
	public String getRof() { return rof; }
	public String getCartridge() { return cartridge; }
	public int getAccuracyMin() { return accuracyMin; }
	public int getAccuracyMax() { return accuracyMax; }
	public int getDamageMin() { return damageMin; }
	public int getDamageMax() { return damageMax; }
	public int getRangeMin() { return rangeMin; }
	public int getRangeMax() { return rangeMax; }
	public int getMobilityMin() { return mobilityMin; }
	public int getMobilityMax() { return mobilityMax; }
	public int getHandlingMin() { return handlingMin; }
	public int getHandlingMax() { return handlingMax; }
}
