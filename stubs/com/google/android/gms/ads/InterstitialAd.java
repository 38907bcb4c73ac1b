/*
 * Stand-in for the ads SDK's full-screen ad: no ad service is reached. loadAd makes it loaded at
 * once, and show() shows nothing real: it only uses the loaded ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void show() {
        loaded = false;
    }
}
