// Stand-in for Google Play services, which no device runs here: a marker's icon, here its colour alone.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
