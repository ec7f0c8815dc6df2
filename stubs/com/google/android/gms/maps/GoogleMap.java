// Stand-in for Google Play services, which no device runs here: a map that holds its state and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public final List<Marker> markers = new ArrayList<>();
    public int mapType;
    public boolean myLocationEnabled;
    public LatLng target;
    public float zoom;
    private final UiSettings uiSettings = new UiSettings();

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * Only stores the flag; the real map throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /**
     * Moves at once, without animating.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
