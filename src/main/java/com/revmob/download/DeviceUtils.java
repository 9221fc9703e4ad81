/*
 * Converts dp to pixels and tells whether the caller runs on the main thread.
 */
package com.revmob.download;

import android.content.Context;
import android.os.Looper;

/**
 * Screen density and thread helpers.
 */
public class DeviceUtils {

    public static int dpToPixels(Context context, int dp) {
        // Scales by the display density and rounds, so 10 dp at density 1.5 gives 15 pixels.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
