package com.revmob.ads.fullscreen;

import android.app.Activity;

/**
 * The screen that shows a fullscreen ad.
 */
public class FullscreenActivity extends Activity {

    public static Boolean isFullscreenActivity(Activity activity) {
        return Boolean.valueOf(activity instanceof FullscreenActivity);
    }
}
