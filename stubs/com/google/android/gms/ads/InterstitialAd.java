// Stand-in for Google Play services, which no device runs here: a full-screen ad that never loads, as no ad server answers here.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public String adUnitId;
    public AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
