/*
 * Loads a typeface from the app's assets once per call and walks a view tree depth-first. Each
 * TextView found gets that typeface, each ViewGroup is descended into, and any other view is left
 * unchanged.
 */
package com.gb.android.bf4weapons;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets an asset font on a view and on every TextView below it.
 */
public class FontHelper {

	/**
	 * Creates a new Typeface on every call, so each tree styled this way costs one asset load. A
	 * font path that cannot be read makes Typeface.createFromAsset throw.
	 */
	public static void applyFont(Context context, View root, String fontPath) {
		applyFont(root, Typeface.createFromAsset(context.getAssets(), fontPath));
	}

	private static void applyFont(View view, Typeface typeface) {
		// Buttons and EditTexts are TextView subclasses, so they are styled too. Recursion goes as
		// deep as the layout is nested.
		if (view instanceof TextView)
			((TextView) view).setTypeface(typeface);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				applyFont(((ViewGroup) view).getChildAt(i), typeface);
	}
}
