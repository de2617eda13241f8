package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the zooming image view under this name, which is not served: it hands on to the
 * served photoview library's view (package uk.co.senab.photoview), which does the zooming.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    /**
     * The library's view also has one- and three-argument constructors.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
