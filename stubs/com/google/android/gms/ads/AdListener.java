package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener (not served here); no ad ever loads, so it is never
 * called.
 */
public abstract class AdListener {

    /**
     * The library's listener has more callbacks than this one.
     */
    public void onAdLoaded() {
    }
}
