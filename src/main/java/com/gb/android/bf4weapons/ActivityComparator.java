package com.gb.android.bf4weapons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen that compares two weapons side by side. Each spinner drives one column, and once both
 * columns hold a weapon every numeric stat is colored green or red by which side is higher.
 */
public class ActivityComparator extends Activity implements
		OnItemSelectedListener {

	private String weaponName1; // nome arma 1
	private String weaponName2; // nome arma 2
	private Spinner spinner1; // spinner per scegliere l'arma 1
	private Spinner spinner2; // spinner per scegliere l'arma 2
	private ArrayAdapter<String> adapter; // adapter per i due spinner
	private String[] weapons;
	private Weapon weap1 = null; // arma 1
	private Weapon weap2 = null; // arma 2
	private Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_comparator);
		init();
	}

	// metodo per inizializzare font, pubblicità e spinner
	private void init() {

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/agencyfb-regular.ttf");

		AdView ad = (AdView) this.findViewById(R.id.comparatorAD);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		fillSpinners();

		FontHelper.applyFont(getBaseContext(),
				findViewById(R.id.comparatorLinearLayoutTypes),
				"fonts/agencyfb-regular.ttf");

		FontHelper.applyFont(getBaseContext(),
				findViewById(R.id.comparatorLinearLayoutClasses),
				"fonts/agencyfb-regular.ttf");

	}

	// metodo per riempire gli spinner con il nome delle armi
	private void fillSpinners() {

		// Gadgets, knives and hand grenades are left out of the comparison list, and the same
		// three types are excluded in the fill loop below.
		int count = 0;
		for (Weapon x : WeaponsDB.weapons) {

			if (!x.getType().equals("Gadget") && !x.getType().equals("Knife")
					&& !x.getType().equals("Hand Grenade"))
				count++;
		}

		// The array is sized from the first pass and filled by the second, so both loops must use
		// the same type filter or the fill overruns or leaves null slots.
		weapons = new String[count];

		count = 0;
		for (Weapon x : WeaponsDB.weapons) {

			if (!x.getType().equals("Gadget") && !x.getType().equals("Knife")
					&& !x.getType().equals("Hand Grenade")) {
				weapons[count] = x.getName();
				count++;
			}
		}

		// creo un'arrayAdapter per inserire il nome di tutte le armi
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, weapons) {

			// metodi per modificare il font del testo nello spinner
			public View getView(int position, View convertView, ViewGroup parent) {

				// The view from the parent adapter is cast to TextView, which holds because
				// simple_spinner_item is a single TextView layout.
				View v = super.getView(position, convertView, parent);

				((TextView) v).setTypeface(typeface);
				((TextView) v).setTextSize(30);
				((TextView) v).setTextColor(Color.BLACK);

				return v;
			}

			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);

				((TextView) v).setTypeface(typeface);
				((TextView) v).setTextSize(25);

				return v;
			}

		};

		// imposto adapter e spinner 1
		spinner1 = (Spinner) findViewById(R.id.comparatorSpinner1);
		// Both spinners share this one adapter, so they always offer the same weapon list in the
		// same order.
		spinner1.setAdapter(adapter);

		// se l'intent contiene il nome di un'arma la seleziono in automatico
		// nello spinner 1
		if (getIntent().getStringExtra(ActivityWeapon.WeaponToComparator_WeaponName) != null) {
			// If the name from the intent is not in the list, position stays 0 and the first
			// weapon is selected.
			int weaponPosition = 0;
			count = 0;
			for (String x : weapons) {

				if (x.equals(getIntent().getStringExtra(
						ActivityWeapon.WeaponToComparator_WeaponName)))
					weaponPosition = count;
				count++;
			}
			// The selection is set before the listener is attached, and the first fill of weapon 1
			// comes through the listener's callback.
			spinner1.setSelection(weaponPosition);
		}

		spinner1.setOnItemSelectedListener(this);

		spinner2 = (Spinner) findViewById(R.id.comparatorSpinner2);
		spinner2.setAdapter(adapter);
		spinner2.setOnItemSelectedListener(this);

	}

	// metodo per riempire la schermata per la prima arma
	public void fillWeapon1() {

		// The empty Weapon is kept when no name matches, so the fields below then read from a
		// default object. When names repeat, the last match in WeaponsDB wins.
		weap1 = new Weapon();
		for (Weapon x : WeaponsDB.weapons) {
			if (x.getName().equals(weaponName1))
				weap1 = x;
		}

		// tipo di arma
		TextView tv = (TextView) findViewById(R.id.comparatorWeapon1Type);
		tv.setText(weap1.getType() + "");

		// classe di arma
		tv = (TextView) findViewById(R.id.comparatorWeapon1Class);
		String classes = "";
		for (String x : weap1.getClasses())
			classes += "," + x;
		// Each class gets a leading comma, and substring(1) drops the first one: classes A and B
		// give ",A,B", which becomes "A,B". An empty class list leaves "", and substring(1) then
		// throws.
		tv.setText(classes.substring(1));

		// immagine
		ImageView iv = (ImageView) findViewById(R.id.comparatorWeapon1Image);
		// getIdentifier returns 0 when no drawable has that name.
		int imageId = getResources().getIdentifier(weap1.getImageName(),
				"drawable", getPackageName());
		iv.setImageResource(imageId);

		// damage
		tv = (TextView) findViewById(R.id.comparatorWeapon1DamageValue);
		tv.setText(weap1.getDamageMin() + "");

		// accuracy
		tv = (TextView) findViewById(R.id.comparatorWeapon1AccuracyValue);
		tv.setText(weap1.getAccuracyMin() + "");

		// mobility
		tv = (TextView) findViewById(R.id.comparatorWeapon1MobilityValue);
		tv.setText(weap1.getMobilityMin() + "");

		// range
		tv = (TextView) findViewById(R.id.comparatorWeapon1RangeValue);
		tv.setText(weap1.getRangeMin() + "");

		// handling
		tv = (TextView) findViewById(R.id.comparatorWeapon1HandlingValue);
		tv.setText(weap1.getHandlingMin() + "");

		// ROF
		tv = (TextView) findViewById(R.id.comparatorWeapon1RofValue);
		// ROF and cartridge are already strings, so they are set directly without the + ""
		// conversion.
		tv.setText(weap1.getRof());

		// cartridge
		tv = (TextView) findViewById(R.id.comparatorWeapon1CartridgeValue);
		tv.setText(weap1.getCartridge());

		// The font is reapplied after every fill of column 1. fillWeapon2 does not make this call.
		FontHelper.applyFont(getBaseContext(),
				findViewById(R.id.comparatorScrlView1),
				"fonts/agencyfb-regular.ttf");
	}

	// metodo per riempire la schermata per la seconda arma
	public void fillWeapon2() {

		weap2 = new Weapon();
		for (Weapon x : WeaponsDB.weapons) {
			if (x.getName().equals(weaponName2))
				weap2 = x;
		}

		// tipo di arma
		TextView tv = (TextView) findViewById(R.id.comparatorWeapon2Type);
		tv.setText(weap2.getType() + "");

		// classe di arma
		tv = (TextView) findViewById(R.id.comparatorWeapon2Class);
		String classes = "";
		for (String x : weap2.getClasses())
			classes += "," + x;
		tv.setText(classes.substring(1));

		// immagine
		ImageView iv = (ImageView) findViewById(R.id.comparatorWeapon2Image);
		int imageId = getResources().getIdentifier(weap2.getImageName(),
				"drawable", getPackageName());
		iv.setImageResource(imageId);

		// damage
		tv = (TextView) findViewById(R.id.comparatorWeapon2DamageValue);
		tv.setText(weap2.getDamageMin() + "");

		// accuracy
		tv = (TextView) findViewById(R.id.comparatorWeapon2AccuracyValue);
		tv.setText(weap2.getAccuracyMin() + "");

		// mobility
		tv = (TextView) findViewById(R.id.comparatorWeapon2MobilityValue);
		tv.setText(weap2.getMobilityMin() + "");

		// range
		tv = (TextView) findViewById(R.id.comparatorWeapon2RangeValue);
		tv.setText(weap2.getRangeMin() + "");

		// handling
		tv = (TextView) findViewById(R.id.comparatorWeapon2HandlingValue);
		tv.setText(weap2.getHandlingMin() + "");

		// ROF
		tv = (TextView) findViewById(R.id.comparatorWeapon2RofValue);
		tv.setText(weap2.getRof());

		// cartridge
			tv = (TextView) findViewById(R.id.comparatorWeapon2CartridgeValue);
			tv.setText(weap2.getCartridge());
	}

	// metodo per confrontare le armi
	public void confronta() {
		// Every compared field is reset to white first, so a color from an earlier pair does not
		// stay on when the values are now equal. Equal values stay white.
		TextView tv = (TextView) findViewById(R.id.comparatorWeapon1DamageValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon2DamageValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon1AccuracyValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon2AccuracyValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon1MobilityValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon2MobilityValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon1RangeValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon2RangeValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon1HandlingValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon2HandlingValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon1CartridgeValue);
		tv.setTextColor(Color.WHITE);
		tv = (TextView) findViewById(R.id.comparatorWeapon2CartridgeValue);
		tv.setTextColor(Color.WHITE);

		// se i damage dell'arma 1 sono maggiori di quelli dell'arma 2 setto la
		// textView dell'arma 1 a verde e dell'arma 2 a rosso
		if (weap1.getDamageMin() > weap2.getDamageMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon1DamageValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon2DamageValue);
			tv.setTextColor(Color.RED);
		}
		// altrimenti viceversa
		else if (weap1.getDamageMin() < weap2.getDamageMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon2DamageValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon1DamageValue);
			tv.setTextColor(Color.RED);
		}

		// se l'accuracy dell'arma 1 sono maggiori di quelli dell'arma 2 setto
		// la textView dell'arma 1 a verde e dell'arma 2 a rosso
		if (weap1.getAccuracyMin() > weap2.getAccuracyMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon1AccuracyValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon2AccuracyValue);
			tv.setTextColor(Color.RED);
		}
		// altrimenti viceversa
		else if (weap1.getAccuracyMin() < weap2.getAccuracyMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon2AccuracyValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon1AccuracyValue);
			tv.setTextColor(Color.RED);
		}

		// se la mobility dell'arma 1 sono maggiori di quelli dell'arma 2 setto
		// la textView dell'arma 1 a verde e dell'arma 2 a rosso
		if (weap1.getMobilityMin() > weap2.getMobilityMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon1MobilityValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon2MobilityValue);
			tv.setTextColor(Color.RED);
		}
		// altrimenti viceversa
		else if (weap1.getMobilityMin() < weap2.getMobilityMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon2MobilityValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon1MobilityValue);
			tv.setTextColor(Color.RED);
		}

		// se la range dell'arma 1 sono maggiori di quelli dell'arma 2 setto la
		// textView dell'arma 1 a verde e dell'arma 2 a rosso
		if (weap1.getRangeMin() > weap2.getRangeMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon1RangeValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon2RangeValue);
			tv.setTextColor(Color.RED);
		}
		// altrimenti viceversa
		else if (weap1.getRangeMin() < weap2.getRangeMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon2RangeValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon1RangeValue);
			tv.setTextColor(Color.RED);
		}

		// se la handling dell'arma 1 sono maggiori di quelli dell'arma 2 setto
		// la textView dell'arma 1 a verde e dell'arma 2 a rosso
		if (weap1.getHandlingMin() > weap2.getHandlingMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon1HandlingValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon2HandlingValue);
			tv.setTextColor(Color.RED);
		}
		// altrimenti viceversa
		else if (weap1.getHandlingMin() < weap2.getHandlingMin()) {
			tv = (TextView) findViewById(R.id.comparatorWeapon2HandlingValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon1HandlingValue);
			tv.setTextColor(Color.RED);
		}

		// se il cartridge dell'arma 1 sono maggiori di quelli dell'arma 2 setto
		// la textView dell'arma 1 a verde e dell'arma 2 a rosso
		if (Integer.parseInt(weap1.getCartridge()) > Integer.parseInt(weap2
				.getCartridge())) {
			tv = (TextView) findViewById(R.id.comparatorWeapon1CartridgeValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon2CartridgeValue);
			tv.setTextColor(Color.RED);
		}
		// altrimenti viceversa
		else if (Integer.parseInt(weap1.getCartridge()) < Integer
				.parseInt(weap2.getCartridge())) {
			tv = (TextView) findViewById(R.id.comparatorWeapon2CartridgeValue);
			tv.setTextColor(Color.GREEN);
			tv = (TextView) findViewById(R.id.comparatorWeapon1CartridgeValue);
			tv.setTextColor(Color.RED);
		}
	}

	/**
	 * This callback runs for both spinners. Each selection counts toward the interstitial manager
	 * and reloads the banner ad.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		MyInterstitialManager.increment();

		AdView ad = (AdView) this.findViewById(R.id.comparatorAD);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		// se lo spinner è quello dell'arma 1
		if (parent.getId() == R.id.comparatorSpinner1) {
			weaponName1 = spinner1.getItemAtPosition(position).toString();
			fillWeapon1();
		}
		// altrimenti se è quello della'arma 2
		else if (parent.getId() == R.id.comparatorSpinner2) {
			weaponName2 = spinner2.getItemAtPosition(position).toString();
			fillWeapon2();
		}
		// se le armi sono state scelte (se gli oggetti non sono pari a null)
		// faccio il confronto
		if (weap1 != null && weap2 != null) {
			confronta();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void onResume() {

		super.onResume();

		// An empty list means WeaponsDB held no comparable weapons, and the user is sent back to
		// the welcome screen.
		if (weapons.length == 0) {
			Intent intent = new Intent(this, ActivityWelcome.class);
			startActivity(intent);
			finish();
		} else {
			AdView ad = (AdView) this.findViewById(R.id.comparatorAD);
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
		}
	}
}
