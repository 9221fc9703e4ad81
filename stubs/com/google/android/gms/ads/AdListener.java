/*
 * Stand-in for the AdMob ad listener (an outside library): the callbacks an ad's load ends in.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
