/*
 * Stand-in for a RevMob fullscreen ad (an ad service can't be had here): it never holds an ad.
 */
package com.revmob.ads.fullscreen;

public class d {

    /** Shows the ad: there is none to show. */
    public void a() {
    }
}
