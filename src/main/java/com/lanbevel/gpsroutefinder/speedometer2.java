/*
 * Shows a map with the user's position and the current GPS speed in km/h and mph, plus banner and
 * interstitial ads. onCreate loads the ads, asks the user to turn on the GPS provider if it is
 * off, requests fine location on API 23+, and requests the map asynchronously. When the map is
 * ready and a network is active, a Play Services client connects. Its first fused fix places a
 * green marker and centres the camera, and then those updates are removed. Separately, each
 * onResume creates a GPS listener on the raw GPS provider whose fixes rewrite the two speed
 * labels, and onPause stops both location sources.
 */
package com.lanbevel.gpsroutefinder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Date;

/**
 * The activity itself is the map, connection and fused-location callback, so "this" is passed to
 * each of those APIs.
 */
public class speedometer2 extends AppCompatActivity implements
        OnMapReadyCallback, ConnectionCallbacks,
        OnConnectionFailedListener, LocationListener {


    GoogleMap gmap;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    SupportMapFragment mapFrag;
    public NetworkInfo activeNetworkInfo;
    /**
     * onRequestPermissionsResult switches on this code to recognise the answer to the request made
     * in checkLocationPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * onCreate uses this only to test whether the GPS provider is enabled; the inner GPS class
     * keeps its own LocationManager.
     */
    public LocationManager lm = null;
    /**
     * It is replaced on every onResume and is null before the first one, which is why onPause
     * checks for null.
     */
    GPS mGPS = null;
    TextView speedkmph;
    TextView speedmileph;
    private InterstitialAd interstitial;
    double lat = 0;
    double longi = 0;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedometer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        speedkmph = findViewById(R.id.kmph);
        speedmileph = findViewById(R.id.mileph);


        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);


        LinearLayout lyt = findViewById(R.id.layout);

        lyt.addView(adView);




        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);

        // The interstitial reuses the banner's request and starts loading now; it is shown only
        // through displayInterstitial once loaded.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(adRequest);

        lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The dialog only prompts the user. The positive button opens the system location settings
        // and the negative one dismisses the dialog. The activity goes on either way, and no speed
        // fixes arrive while the provider stays off.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.GPS_etat);
            alertDialog.setMessage(R.string.GPS_msg);

            alertDialog.setPositiveButton(R.string.GPS_enable, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which)  {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });

            alertDialog.setNegativeButton(R.string.GPS_cancel, new DialogInterface.OnClickListener()  {
                public void onClick(DialogInterface dialog, int which)    {
                    dialog.cancel();
                }
            });

            AlertDialog alert = alertDialog.create();
            alert.show();
        }




        // Runtime permissions exist only from API 23. Below that, location is granted at install,
        // which is why onMapReady's else branch skips the check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            checkLocationPermission();
        }

        mapFrag = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // getMapAsync calls onMapReady on the main thread once the map is ready; gmap stays null
        // until then.
        mapFrag.getMapAsync(this);

    }

    @Override
    public void onPause() {
        super.onPause();

        //stop location updates when Activity is no longer active
        if (mGoogleApiClient != null) {
            // The same listener instance registered in onConnected must be passed here for the
            // removal to match.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        // onResume makes a fresh speed listener.
        if (mGPS != null) {
            mGPS.stopLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            // This pairs with connect() in buildGoogleApiClient and releases the client when the
            // activity is destroyed.
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        gmap = googleMap;
        gmap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is connected, and that is the only
        // case that takes the alert branch.
        activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            //zoom to current position:

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                // If permission is not yet granted here, nothing happens now;
                // onRequestPermissionsResult later builds the client and enables the location
                // layer.
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

                    buildGoogleApiClient();

                    // setMyLocationEnabled needs location permission, so it is reached only after
                    // the check above, or on pre-23 devices where permission is granted at
                    // install.
                    gmap.setMyLocationEnabled(true);

                    gmap.getUiSettings().setZoomControlsEnabled(true);
                    gmap.getUiSettings().setCompassEnabled(true);
                }
            } else {

                buildGoogleApiClient();

                gmap.setMyLocationEnabled(true);

                gmap.getUiSettings().setZoomControlsEnabled(true);
                gmap.getUiSettings().setCompassEnabled(true);
            }

        }
        else {
            // The button's handler is empty, so the dialog only informs and closes. No client is
            // built on this path, so no marker appears.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.internet_etat);
            alertDialog.setMessage(R.string.internet_msg);

            alertDialog.setPositiveButton(R.string.GPS_enable, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which)  {


                }
            });

            AlertDialog alert = alertDialog.create();
            alert.show();

        }}

    /**
     * Builds a fresh client and starts an asynchronous connect: success calls onConnected, failure
     * calls the empty onConnectionFailed. A second call would replace mGoogleApiClient, which is
     * why onRequestPermissionsResult checks for null first.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }


    @Override
    public void onConnected(Bundle bundle) {

        mLocationRequest = new LocationRequest();
        // Fixes are requested every 1000 ms, never faster than that, at balanced power accuracy.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // requestLocationUpdates needs the permission, so it is checked again; without it no
        // updates are requested and no marker is drawn.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onLocationChanged(Location location)
    {

        mLastLocation = location;
        // Removing the previous marker keeps at most one marker on the map.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }


        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Here You Are");


        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));


        mCurrLocationMarker = gmap.addMarker(markerOptions);


        // moveCamera centres on the fix at once, then animateCamera zooms to level 11.
        gmap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        gmap.animateCamera(CameraUpdateFactory.zoomTo(11));

        if (mGoogleApiClient != null) {
            // Fused updates are requested only in onConnected, so after this removal the marker
            // stays at this first fix until the client connects again.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}


    /**
     * Returns true when fine location is already granted. Otherwise it starts the system request,
     * which is the same in both branches whatever the rationale flag says, and returns false. The
     * user's answer arrives in onRequestPermissionsResult, and the caller in onCreate ignores the
     * return value.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {

                // An empty grantResults array comes back when the request is interrupted, and it
                // is treated like a denial with a toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        // The null check avoids building a second client when onMapReady has
                        // already built one.
                        if (mGoogleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        gmap.setMyLocationEnabled(true);

                        gmap.getUiSettings().setZoomControlsEnabled(true);
                        gmap.getUiSettings().setCompassEnabled(true);
                    }

                } else {

                    Toast.makeText(this, "permission denied",Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Sends plain text through an app chooser, with the app name as subject and a map query built
     * from the coordinates. Each coordinate is appended with Double's string form and the two are
     * joined by "+", so 1.5 and 2.25 give "loc:1.5+2.25".
     */
    public void share(double lat,double longi){

        Intent s = new Intent(Intent.ACTION_SEND);
        s.setType("text/plain");
        s.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        s.putExtra(Intent.EXTRA_TEXT, "http://maps.google.com/maps?z=12&t=h&q=loc:" + lat + "+" + longi  );
        startActivity(Intent.createChooser(s, "position sharing using"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Listens to the raw GPS provider through the platform LocationManager, apart from the fused
     * client. It keeps the latest fix in actualLocation and rewrites the activity's speed labels
     * from it.
     */
    class GPS implements android.location.LocationListener
    {
        LocationManager lm = null;
        Location actualLocation = null;

        /**
         * Seeds actualLocation with the last known GPS fix, which may be null, then registers for
         * updates. If neither location permission is granted it returns before
         * startLocationUpdates, so that instance never receives fixes.
         */
        public GPS(Context context)
        {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                // Without a location permission getLastKnownLocation would throw
                if (ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                this.actualLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            startLocationUpdates();
        }

        public void startLocationUpdates()
        {
            if (ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // With a 500 ms minimum time and a 0 m minimum distance, fixes arrive without any
            // movement threshold.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    500, // half-second interval.
                    0,    // 0 m.
                    this); // listener.
        }

        public void stopLocationUpdates()
        {
            if (ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // removeUpdates matches on this same listener instance; onPause calls it and the next
            // onResume creates a new instance.
            lm.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location)
        {
            // The fix is stored first because every getter below reads actualLocation.
            this.actualLocation = location;
            String mGPS = getGPSString() ;
            String mGPS2 = getGPSString2();
            String mGPS3 = getGPSString3();
            // None of the getters returns null, so the labels are rewritten on every fix. For a
            // fix without speed, the getters return empty strings and the labels show only their
            // prefixes.
            if(mGPS!=null && mGPS2 !=null && mGPS3!= null) {

                speedometer2.this.speedkmph.setText("speed in Km/h : " + mGPS);


                // The mph figure is computed separately: for example, 10 m/s gives 36 km/h, times
                // 0.621371 is 22.37, shown as "22".
                speedometer2.this.speedmileph.setText("speed in mile/h : "+ getGPSStringmile());


            }

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * Converts m/s to km/h by multiplying by 3.6, and %.0f rounds to a whole number: 12.5 m/s
         * gives 45.0, shown as "45". It returns "C" plus the current date when there is no fix,
         * and an empty string when the fix has no speed.
         */
        public String getGPSString()
        {
            String ret = "C"+new Date().toString();
            if (this.actualLocation != null)
            {
                StringBuffer s = new StringBuffer();


                if (this.actualLocation.hasSpeed()) {
                    s.append("" + String.format("%.0f", this.actualLocation.getSpeed() * 3.6 ));
                }

                ret = s.toString();

            }
            return ret;
        }
        public String getGPSStringmile()
        {
            String ret = "C"+new Date().toString();
            if (this.actualLocation != null)
            {
                StringBuffer s = new StringBuffer();


                if (this.actualLocation.hasSpeed()) {
                    s.append("" + String.format("%.0f", this.actualLocation.getSpeed() * 3.6 *0.621371 ));
                }

                ret = s.toString();

            }
            return ret;
        }



        /**
         * Doubles the speed and rounds with %.0f: 3.3 gives 6.6, shown as "7". onLocationChanged
         * uses its result only in the null check.
         */
        public String getGPSString2()
        {
            String ret = "C"+new Date().toString();
            if (this.actualLocation != null)
            {
                StringBuffer s = new StringBuffer();


                if (this.actualLocation.hasSpeed())
                {
                    s.append("" + String.format("%.0f",this.actualLocation.getSpeed() *2));
                }
                ret = s.toString();
            }
            return ret;
        }

        /**
         * Multiplies the speed by 4, rounds it and appends "m": 2.5 gives "10m".
         */
        public String getGPSString3()
        {
            String ret = "C"+new Date().toString();
            if (this.actualLocation != null)
            {
                StringBuffer s = new StringBuffer();


                if (this.actualLocation.hasSpeed())
                {
                    s.append(String.format("%.0f",this.actualLocation.getSpeed()* 4) + "m");
                }
                ret = s.toString();
            }
            return ret;
        }

        /**
         * Replaces the stored fix with the provider's last known GPS fix and returns it; the
         * result is null when no GPS fix is cached.
         */
        public Location getUpdatedGPSLocation()
        {
            if (ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(speedometer2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            }
            this.actualLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return this.actualLocation;
        }
        public Location getGPSLocation()
        {
            return this.actualLocation;
        }


        /**
         * Returns the milliseconds since the fix was taken, for example 1000 for a fix one second
         * old. It returns 0 when there is no fix.
         */
        public long getLocationAge()
        {
            long ret = 0;
            if (this.actualLocation != null)
            {
                long locationTime = this.actualLocation.getTime();
                long now = System.currentTimeMillis();
                ret = now - locationTime;
            }
            return ret;
        }


        /**
         * Returns -1 when there is no fix or the fix has no bearing; real bearings are never
         * negative, so callers can tell the two apart.
         */
        public float getBearing()
        {
            float ret = -1;

            if (this.actualLocation!=null)
            {

                if (this.actualLocation.hasBearing())
                {
                    ret = this.actualLocation.getBearing();

                }
            }
            return ret;
        }



        /**
         * Returns the raw speed in m/s, or -1 when there is no fix or no speed.
         */
        public float getSpeed()
        {
            float ret = -1;
            if (this.actualLocation!=null)
            {
                if (this.actualLocation.hasSpeed())
                {
                    ret = this.actualLocation.getSpeed();

                }
            }
            return ret;
        }

        /**
         * Truncates toward zero to one decimal through an int cast: 3.87 gives 38, then 3.8, and
         * -3.87 gives -38, then -3.8.
         */
        private float round(float value)
        {
            float ret = 0.0f;
            int eVal = (int)(value*10);
            ret = eVal/10.0f;
            return ret;
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new listener using the application context for LocationManager,
        // while permissions are still checked against the activity. With onPause stopping the old
        // one, only one listener is active at a time.
        this.mGPS = new GPS(getApplicationContext());
    }



    /**
     * If the ad has not finished loading, the call does nothing, and no new load is started.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


}
