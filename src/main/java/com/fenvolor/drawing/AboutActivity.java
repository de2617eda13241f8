/*
 * Shows a fixed screen with no logic of its own: the activity only inflates its layout. It is
 * started from the grid's navigation drawer.
 */
package com.fenvolor.drawing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * "About us" screen of the drawer: what the app is and who makes it.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
