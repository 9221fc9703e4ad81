package com.revmob.ads.fullscreen.data;

import android.content.res.Configuration;
import android.graphics.Bitmap;

/**
 * The images of a fullscreen ad, one an orientation, and whether they are stretched to the screen.
 */
public class FullscreenAdData {

    private final Bitmap portraitImage;
    private final Bitmap landscapeImage;
    private final boolean stretchImage;

    public FullscreenAdData(Bitmap portraitImage, Bitmap landscapeImage, boolean stretchImage) {
        this.portraitImage = portraitImage;
        this.landscapeImage = landscapeImage;
        this.stretchImage = stretchImage;
    }

    public Bitmap getImage(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeImage : portraitImage;
    }

    public boolean shouldStretchImage() {
        return stretchImage;
    }
}
