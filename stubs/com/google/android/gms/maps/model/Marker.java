// Stand-in for Google Play services, which no device runs here: a marker on a map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    public final LatLng position;
    public final String title;
    public final BitmapDescriptor icon;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    /** Takes this marker off its map. */
    public void remove() {
        map.remove(this);
    }
}
