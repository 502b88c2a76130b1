package com.gb.android.bf4weapons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen for choosing a filter: the spinner picks "type" or "class", and the list shows every
 * category in that set. Tapping a category opens the weapon list with that filter.
 */
public class ActivityFilter extends Activity implements
		OnItemSelectedListener {

	/**
	 * Key of the "type/value" extra that ActivityWeaponsList reads.
	 */
	public static final String FILTER_TYPE_VALUE = "com.example.codweaponstest.MESSAGE";
	private String[] categories;
	private String filter;
	private ListView listView;
	private Spinner spinner;
	Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_filter);
		init();
	}

	// metodo per inizializzare font, pubblicità, spinner e ListView
	private void init() {

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/agencyfb-regular.ttf");

		AdView ad = (AdView) this.findViewById(R.id.filterAD);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		// The starting filter must be set before fillCategories, which branches on it, and must
		// match the spinner's first entry "type".
		filter = "type";

		fillSpinner();
		fillCategories();
		fillListView();

	}

	// metodo per riempire lo spinner con i tipi di filtro (tipo o classe)
	private void fillSpinner() {

		// These strings serve as spinner labels and as the filter values that fillCategories and
		// changeActivity use, so renaming one changes the other.
		String[] filters = { "type", "class" };

		spinner = (Spinner) findViewById(R.id.filterSpinner);

		// creo un'arrayAdapter per inserire i tipi di filtro
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, filters) {

			// metodi per modificare il font del testo nello spinner
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				View v = super.getView(position, convertView, parent);

				((TextView) v).setTypeface(typeface);
				((TextView) v).setGravity(Gravity.LEFT);
				((TextView) v).setTextSize(25);
				((TextView) v).setTextColor(Color.BLACK);

				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);

				((TextView) v).setTypeface(typeface);
				((TextView) v).setGravity(Gravity.CENTER);
				((TextView) v).setTextSize(25);

				return v;
			}

		};
		// This sets the dropdown row layout. The overridden getDropDownView then casts its result
		// to TextView.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// imposto adapter e spinner
		spinner.setAdapter(adapter);

		// associo l'oggetto spinner al listener
		spinner.setOnItemSelectedListener(this);
	}

	// metodo per riempire il ListView con i tipi eche classi
	private void fillListView() {

		// creo un'arrayAdapter per inserire il nome di tutte le categorie in
		// base al tipo di filtro
		MyArrayAdapter myArrayAdapter = new MyArrayAdapter(this,
				R.layout.listview_row, categories);

		listView = (ListView) findViewById(R.id.filterListView);
		listView.setAdapter(myArrayAdapter);

		// associo l'oggetto ListView al listener
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> listView, View itemView,
					int position, long itemId) {

				// prendo il nome della categoria
				String value = listView.getItemAtPosition(position).toString();

				// passo alla parte dei risultati della ricerca
				changeActivity(filter, value);
			}
		});

	}

	// metodo per riempire l'aray di categorie
	public void fillCategories() {

		// se il filtro è di tipo i tipi di arma
		if (filter.equals("type")) {
			// setto l'arrai alle dimensioni prestabilite
			categories = new String[WeaponsDB.types.size()];

			// setto l'arrai con i nomi delle categorie
			int count = 0;
			// The copy keeps the iteration order of WeaponsDB.types, and that order becomes the
			// list order.
			for (String x : WeaponsDB.types) {
				categories[count] = x;
				count++;
			}
		}
		// se il filtro è di tipo le classi di arma
		else if (filter.equals("class")) {
			// setto l'arrai alle dimensioni prestabilite
			categories = new String[WeaponsDB.classes.size()];

			// setto l'arrai con i nomi delle categorie
			int count = 0;
			for (String x : WeaponsDB.classes) {
				categories[count] = x;
				count++;
			}
		}
	}

	// override del metodo onItemSelected per il click di uno degli item dello
	// spinner
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// The spinner also fires this once when first laid out, so the categories and list are
		// rebuilt again even without a user choice.
		MyInterstitialManager.increment();

		// salvo il nome del filtro
		filter = spinner.getItemAtPosition(position).toString();

		// riempio di nuovo le categorie
		fillCategories();

		// riempio di nuovo il ListView
		fillListView();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	// metodo per cambiare activity
	private void changeActivity(String type, String value) {

		// creo la stringa da passare all'activity
		String typeValue = type + "/" + value;
		// creo un intent con l'activity della lista delle armi
		Intent intent = new Intent(this, ActivityWeaponsList.class);
		// put extra nell'intent con la stringa da passare
		intent.putExtra(FILTER_TYPE_VALUE, typeValue);
		// start activity con l'intent passato
		startActivity(intent);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// An empty category set sends the user back to the welcome screen instead of showing an
		// empty list.
		if (categories.length == 0) {
			Intent intent = new Intent(this, ActivityWelcome.class);
			startActivity(intent);
			finish();
		} else {
			AdView ad = (AdView) this.findViewById(R.id.filterAD);
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
		}
	}
}
