/*
 * Stand-in for the licence library's checker (the store's licence server can't be had here). It
 * always refuses: the answer reaches the callback on the main thread, after the caller's step, as
 * a server's answer would.
 */
package com.google.android.vending.licensing;

import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

    public void checkAccess(final LicenseCheckerCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.dontAllow();
            }
        });
    }
}
