package com.lanbevel.gpsroutefinder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the device's map app on a search for the category word passed under "StringName", then closes.
 */
public class place extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String StringName = getIntent().getStringExtra("StringName");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(StringName))));
        finish();
    }
}
