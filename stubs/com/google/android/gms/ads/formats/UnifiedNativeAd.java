// Stand-in for Google Play services, which no device runs here: a native ad; the app only declares one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
