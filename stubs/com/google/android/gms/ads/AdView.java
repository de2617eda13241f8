package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view (not served here): it stays empty, since no ad ever
 * loads, and so takes no room in a layout.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty, while the library's banner fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
