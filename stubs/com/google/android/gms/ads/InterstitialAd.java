// Stand-in for the Google Mobile Ads SDK 19.x, which no registry serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdRequest loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Counts as loaded at once; real loading is asynchronous.
        loaded = request;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    public void show() {
        Log.i("Ads", "interstitial " + adUnitId + " shown, keywords " + loaded.keywords);
        loaded = null;
    }
}
