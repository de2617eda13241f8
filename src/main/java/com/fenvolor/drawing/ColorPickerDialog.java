/*
 * Builds a colour picker as a 4-column grid of square swatches sized from the screen density. Each
 * swatch is a GradientDrawable filled with one entry of the fixed palette. A swatch is marked as
 * current only when its colour exactly equals the colour passed in. Each swatch's click handler
 * reports its colour to the listener given at construction and then dismisses the dialog, so one
 * tap both picks and closes.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;

/**
 * A grid of colour swatches. The swatch of the initial colour is framed as the current one; a tap
 * on a swatch passes its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * A palette of sixteen ARGB colours, laid out four per row. If the caller's initial colour is
     * not one of these exact values, no swatch gets the thick frame.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
            Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF795548,
            Color.GREEN, 0xFF006400, Color.CYAN, Color.BLUE,
            0xFF3F51B5, 0xFF9C27B0, Color.MAGENTA, 0xFFFFC0CB
    };

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final int initialColor;
    private final OnColorSelectedListener listener;

    /**
     * The listener is stored as given and called from every swatch tap, so it must not be null.
     */
    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.initialColor = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 48 dp to pixels; padding, margins and frame width are all fractions of it. For
        // example, at density 2.0 the size is 96 px, the padding 24 px, the margins 12 px and the
        // thick frame 12 px wide.
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(4);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        for (final int color : COLORS) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            // a thin grey edge keeps white visible; the current colour gets a thick frame
            shape.setStroke(color == initialColor ? size / 8 : 1, color == initialColor ? 0xFFFF4081 : Color.GRAY);
            swatch.setBackground(shape);
            // The selected state mirrors the frame, so callers and tests can find the current
            // colour without reading the drawable.
            swatch.setSelected(color == initialColor);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final, so each anonymous listener captures its own
                    // swatch's colour, not the last one in the loop.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }
}
