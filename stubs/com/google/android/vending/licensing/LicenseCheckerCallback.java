/*
 * Stand-in for the licence library's callback (the store's licence server can't be had here):
 * the answer that LicenseChecker gives.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

    /** The licence server refused this copy. */
    void dontAllow();
}
