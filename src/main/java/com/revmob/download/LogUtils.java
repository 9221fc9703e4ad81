/*
 * Writes info and error messages to the Android log, all under one fixed tag.
 */
package com.revmob.download;

import android.util.Log;

/**
 * The library's log.
 */
public class LogUtils {

    private static final String TAG = "RevMob";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
