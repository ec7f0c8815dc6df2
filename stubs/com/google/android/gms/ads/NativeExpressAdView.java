// Stand-in for Google Play services, which no device runs here: a native ad view; the app only declares one.
package com.google.android.gms.ads;

public class NativeExpressAdView {
}
