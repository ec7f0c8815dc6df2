/*
 * Each click starts a screen on top of the menu. The menu never finishes itself, so it stays
 * beneath in the back stack. Both listeners are attached once in onCreate, after the layout is
 * inflated, so the lookups of R.id.places and R.id.speedometer need that layout to hold both ids.
 */
package com.lanbevel.gpsroutefinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen. Opens places_list with this app's package name under "StringName", or speedometer2.
 */
public class main_menu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        Button b1 = findViewById(R.id.places);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent one = new Intent(main_menu.this, places_list.class);
                // The places_list tests send any caller lacking this exact value to the home
                // screen, so the key and the value must match what that screen checks.
                one.putExtra("StringName", getPackageName());
                startActivity(one);
            }
        });

        Button b2 = findViewById(R.id.speedometer);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(main_menu.this, speedometer2.class));
            }
        });
    }
}
