/*
 * Stand-in for the AdMob banner view (an ad service can't be had here): an empty view that takes
 * the quiz's ad calls and has no ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: there is none to load. */
    public void a(b_2 request) {
    }

    /** Destroys the view. */
    public void a() {
    }

    /** Pauses the view. */
    public void b() {
    }

    /** Resumes the view. */
    public void c() {
    }
}
