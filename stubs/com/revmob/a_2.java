/*
 * Stand-in for the RevMob session (an ad service can't be had here). It has no ad to give: a
 * fullscreen ad that is asked for ends in the listener's "not received" callback.
 */
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.d;

public class a_2 {

    public a_2(Activity activity) {
    }

    /** Creates and loads a fullscreen ad. */
    public d a(Activity activity, b_2 listener) {
        if (listener != null) {
            listener.b("No ad available");
        }
        return new d();
    }

    /** Shows a fullscreen ad: there is none to show. */
    public void a(Activity activity) {
    }
}
