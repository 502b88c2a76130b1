/*
 * ProgressBar subclass used for the weapon stat bars; the constructor that takes attributes, used
 * when inflating from a layout, fixes the maximum at 100.
 */
package com.gb.android.bf4weapons;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {

    private Paint textPaint = new Paint();

    public TextProgressBar(Context context) {
        super(context);
        textPaint.setColor(android.graphics.Color.BLACK);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(android.graphics.Color.BLACK);
        setMax(100);
    }
}
