/*
 * Shows a fixed screen with no logic of its own: the activity only inflates its layout. It is
 * started from the grid's navigation drawer.
 */
package com.fenvolor.drawing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * "Privacy" screen of the drawer: what the app keeps and that it shows ads.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
