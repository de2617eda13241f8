/*
 * A callback that the grid adapter's row holders call with the tapped row view and that row's
 * adapter position.
 */
package com.fenvolor.drawing;

import android.view.View;

/**
 * Told by ImageAdapter which grid row was tapped.
 */
public interface ClickListener {

    void itemClicked(View view, int position);
}
