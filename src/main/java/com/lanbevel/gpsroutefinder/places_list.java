/*
 * Shows a portrait menu of place-category buttons under a banner ad, and opens the place activity
 * with the chosen category. onCreate loads the banner and reads the "StringName" extra from the
 * launching intent. It then wires each button to send its own category string under that same key.
 * It sends the user to the home screen and closes unless the incoming extra equals the app's
 * package name. onConfigurationChanged reapplies the portrait lock.
 */
package com.lanbevel.gpsroutefinder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * All working state is local to onCreate; the activity keeps no data between button taps.
 */
public class places_list extends Activity {



    private static final String ADMOB_APP_ID
            = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_AD_UNIT_ID
            = "YOUR_NATIVE_AD_UNIT_ID";

    private UnifiedNativeAd nativeAd;
    private NativeExpressAdView nativ;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places_list);
        // The portrait lock set here is set again in onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // The banner is built in code, so the layout must contain a LinearLayout with id adlayout;
        // otherwise findViewById returns null and addView throws.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);


        LinearLayout lyt = findViewById(R.id.adlayout);

        lyt.addView(adView);




        // The request is built once and loadAd fetches the ad asynchronously, so onCreate carries
        // on without waiting for it.
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);







        // The package name is compared with the incoming extra by the check further down.
        String packageName = getApplicationContext().getPackageName();
        // It starts empty, so a launch without extras keeps this value and fails the package check
        // below.
        String StringName = "";

        // getExtras returns null when the intent carries no extras, and the guard leaves
        // StringName at its initial value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            StringName= extras.getString("StringName");
        }





        // Every button below follows this pattern: an explicit intent to place carrying one
        // category string under "StringName", then startActivity. For example, tapping restaurant
        // starts place with StringName = "restaurant".
        Button b1 = findViewById(R.id.restaurant);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent one = new Intent(places_list.this,place.class);

                one.putExtra("StringName","restaurant");
                startActivity(one);




            }
        });

        Button b2 = findViewById(R.id.cafe);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent two = new Intent(places_list.this,place.class);


                two.putExtra("StringName","cafe");
                startActivity(two);






            }
        });

        Button b3 = findViewById(R.id.hotel);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent three = new Intent(places_list.this,place.class);



                three.putExtra("StringName","hotel");
                startActivity(three);





            }
        });

        Button b4 = findViewById(R.id.mosque);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent four = new Intent(places_list.this,place.class);



                four.putExtra("StringName","mosque");
                startActivity(four);





            }
        });

        Button b5 = findViewById(R.id.hospital);
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent five = new Intent(places_list.this,place.class);



                five.putExtra("StringName","hospital");
                startActivity(five);





            }
        });

        Button b6 = findViewById(R.id.gas);
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent six = new Intent(places_list.this,place.class);



                // Category values may contain spaces, as in "gas station", and are passed
                // unchanged.
                six.putExtra("StringName","gas station");
                startActivity(six);






            }
        });

        Button b7 = findViewById(R.id.school);
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seven = new Intent(places_list.this,place.class);


                seven.putExtra("StringName","school");
                startActivity(seven);





            }
        });

        Button b8 = findViewById(R.id.bus);
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent eight = new Intent(places_list.this,place.class);



                eight.putExtra("StringName","bus station");
                startActivity(eight);




            }
        });
        // The screen stays open only when the extra equals the package name. Any other value, or
        // no extras at all, sends the user home and finishes this activity.
        if (!packageName.equals(StringName))
        {

            // ACTION_MAIN with CATEGORY_HOME opens the launcher. FLAG_ACTIVITY_NEW_TASK starts it
            // in its own task.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(startMain);

            // finish() only marks the activity for closing, so onCreate still runs to its end and
            // the buttons below also get listeners.
            finish();


        }




        Button b9 = findViewById(R.id.zoo);
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nine = new Intent(places_list.this,place.class);

                nine.putExtra("StringName","zoo");
                startActivity(nine);




            }
        });

        Button b10 = findViewById(R.id.police);
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ten = new Intent(places_list.this,place.class);



                ten.putExtra("StringName","police");
                startActivity(ten);




            }
        });

        Button b11 = findViewById(R.id.shop);
        b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent eleven = new Intent(places_list.this,place.class);



                eleven.putExtra("StringName","shopping mall");
                startActivity(eleven);






            }
        });

        Button b12 = findViewById(R.id.train);
        b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent twelve = new Intent(places_list.this,place.class);



                twelve.putExtra("StringName","train station");
                startActivity(twelve);






            }
        });

        Button b13 = findViewById(R.id.plan);
        b13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent plan = new Intent(places_list.this,place.class);



                // The button with id plan sends "airport".
                plan.putExtra("StringName","airport");
                startActivity(plan);





            }
        });














    }
    /**
     * This is called only for changes the manifest declares as handled; reapplying portrait keeps
     * the lock after such a change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }






}
