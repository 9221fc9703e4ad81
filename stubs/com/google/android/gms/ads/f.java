/*
 * Stand-in for the AdMob interstitial ad (an ad service can't be had here). It has no ad to give:
 * every load ends in the listener's onAdFailedToLoad, so it is never loaded and never shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f {

    /** AdMob's error code for a request that got no ad. */
    public static final int NO_FILL = 3;

    private AdListener listener;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    /** Loads an ad. */
    public void a(b_2 request) {
        if (listener != null) {
            listener.onAdFailedToLoad(NO_FILL);
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
