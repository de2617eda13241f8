package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request (not served here): a plain stand-in, no ad ever loads.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
