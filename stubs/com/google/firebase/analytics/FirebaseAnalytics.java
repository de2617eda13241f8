package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service (not served here): a plain stand-in that records nothing.
 */
public class FirebaseAnalytics {

    /**
     * A new object each call, while the library's is shared.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
