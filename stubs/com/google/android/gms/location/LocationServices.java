// Stand-in for Google Play services, which no device runs here: the location API, served by the platform's GPS provider.
package com.google.android.gms.location;

public final class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
