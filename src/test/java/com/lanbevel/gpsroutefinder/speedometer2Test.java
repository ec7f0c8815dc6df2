/*
 * Tests speedometer2 with Robolectric against the Play services classes in stubs. There, the map
 * callback and the client's onConnected are posted to the main looper, and fused updates become
 * GPS-provider listeners on the LocationManager. Each test sets the permission, provider or
 * network state before start builds the screen. It then drives the screen with simulated fixes,
 * dialog clicks, permission results and lifecycle calls. Counting GPS listeners reveals both the
 * screen's speed listener and any fused registration.
 */
package com.lanbevel.gpsroutefinder;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class speedometer2Test {
    /**
     * Used to grant the permission, as the expected request, and again in the permission results
     * passed back.
     */
    private static final String[] FINE = {ACCESS_FINE_LOCATION};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests count listeners and send fixes through this manager, and they expect the screen's
     * registrations to show up on it.
     */
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /**
     * Grants before setup because the screen checks the permission while it is created. The idle
     * then runs what setup posted to the main looper, such as the map callback and onConnected;
     * without it, neither would have run yet.
     */
    private ActivityController<speedometer2> start(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        }
        ActivityController<speedometer2> controller = Robolectric.buildActivity(speedometer2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private int gpsListeners() {
        return shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size();
    }

    /**
     * A null speed leaves hasSpeed false. The timestamp is set to now, and the idle delivers the
     * fix to the GPS listeners.
     */
    private void fix(double latitude, double longitude, Float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (speed != null) {
            location.setSpeed(speed);
        }
        shadowOf(lm).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstFixMarksTheMapAndStopsFusedUpdates() {
        speedometer2 screen = start(true).get();
        GoogleMap map = screen.gmap;
        assertTrue(map.myLocationEnabled);
        assertTrue(map.getUiSettings().zoomControlsEnabled);
        assertTrue(map.getUiSettings().compassEnabled);
        // The speed listener and the fused updates that onConnected asked for.
        assertEquals(2, gpsListeners());

        fix(48.85, 2.35, null);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("Here You Are", marker.title);
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, marker.icon.hue, 0);
        assertEquals(48.85, marker.position.latitude, 0);
        assertEquals(2.35, marker.position.longitude, 0);
        assertEquals(48.85, map.target.latitude, 0);
        assertEquals(2.35, map.target.longitude, 0);
        assertEquals(11, map.zoom, 0);
        // The fused updates were removed after the first fix, leaving only the speed listener.
        assertEquals(1, gpsListeners());
    }

    @Test
    public void gpsFixShowsTheSpeed() {
        speedometer2 screen = start(true).get();
        fix(48.85, 2.35, 10f);
        // 10 m/s times 3.6 is 36 km/h, and 10 m/s is about 22.37 mile/h, which shows as 22.
        assertEquals("speed in Km/h : 36", screen.speedkmph.getText().toString());
        assertEquals("speed in mile/h : 22", screen.speedmileph.getText().toString());

        // Moves the clock a second on, so the next fix carries a later timestamp than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fix(48.85, 2.35, null);
        // A fix without speed leaves only the label prefixes.
        assertEquals("speed in Km/h : ", screen.speedkmph.getText().toString());
        assertEquals("speed in mile/h : ", screen.speedmileph.getText().toString());
    }

    @Test
    public void gpsOffWarnsAndOffersTheSettings() {
        // Turned off before start, since the screen checks the provider while it is set up.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        speedometer2 screen = start(true).get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.GPS_etat), shadowOf(dialog).getTitle().toString());
        assertEquals(screen.getString(R.string.GPS_msg), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // Clicking a dialog button dismisses the dialog, so it is shown again before the negative
        // button is tried.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noNetworkWarnsAndBuildsNoClient() {
        // No active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        speedometer2 screen = start(true).get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.internet_etat), shadowOf(dialog).getTitle().toString());
        assertNull(screen.mGoogleApiClient);
    }

    @Test
    public void permissionIsAskedThenDeniedOrGranted() {
        speedometer2 screen = start(false).get();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // 99 must match the code passed to onRequestPermissionsResult below.
        assertEquals(99, request.requestCode);
        assertArrayEquals(FINE, request.requestedPermissions);
        assertNull(screen.mGoogleApiClient);

        screen.onRequestPermissionsResult(99, FINE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(screen.mGoogleApiClient);

        // Also granted on the application, so a permission check made while handling the result
        // sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        screen.onRequestPermissionsResult(99, FINE, new int[] {PackageManager.PERMISSION_GRANTED});
        // A granted result builds the client and turns on the map's location layer; gmap was set
        // by the map callback that start ran.
        assertNotNull(screen.mGoogleApiClient);
        assertTrue(screen.gmap.myLocationEnabled);
    }

    @Test
    public void pauseStopsUpdatesAndResumeRestartsTheSpeed() {
        ActivityController<speedometer2> controller = start(true);
        controller.pause();
        // Pause removes both the speed listener and the fused updates.
        assertEquals(0, gpsListeners());
        controller.resume().pause().resume();
        // One speed listener, however often the screen comes back.
        assertEquals(1, gpsListeners());
    }

    @Test
    public void shareSendsThePositionUnderTheAppName() {
        speedometer2 screen = start(true).get();
        screen.share(48.85, 2.35);
        // The started intent wraps the send intent under EXTRA_INTENT, the way a chooser intent
        // carries its target.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://maps.google.com/maps?z=12&t=h&q=loc:48.85+2.35", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("GPS Route Finder", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
