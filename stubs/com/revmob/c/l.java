/*
 * Stand-in for RevMob's lifecycle log (an outside library).
 */
package com.revmob.c;

import android.util.Log;

public class l {

    public static void a(String event) {
        Log.d("RevMob", event);
    }
}
