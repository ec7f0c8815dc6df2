// Stand-in for Google Play services, which no device runs here: the map's control switches.
package com.google.android.gms.maps;

public class UiSettings {
    public boolean zoomControlsEnabled;
    public boolean compassEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
