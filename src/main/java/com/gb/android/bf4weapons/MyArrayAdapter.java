/*
 * An ArrayAdapter of strings that loads one asset typeface when it is built. It applies that
 * typeface to every row view the base adapter returns, whether the row is newly inflated or
 * recycled.
 */
package com.gb.android.bf4weapons;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * List adapter whose rows (a single TextView layout) use the app's asset font.
 */
public class MyArrayAdapter extends ArrayAdapter<String> {
	/**
	 * One instance shared by all rows, so getView never reloads the font.
	 */
	private Typeface typeface;

	public MyArrayAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
		typeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/agencyfb-regular.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast below requires the row layout's root to be a TextView; any other root throws
		// ClassCastException.
		View v = super.getView(position, convertView, parent);
		((TextView) v).setTypeface(typeface);
		return v;
	}
}
