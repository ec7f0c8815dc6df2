// Stand-in for Google Play services, which no device runs here: why a connection failed; none fails here.
package com.google.android.gms.common;

public final class ConnectionResult {
}
