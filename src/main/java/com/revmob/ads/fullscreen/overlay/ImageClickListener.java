/*
 * Turns each click on the view it is set on into a call to onImageClicked of the
 * FullscreenClickListener given at construction.
 */
package com.revmob.ads.fullscreen.overlay;

import android.view.View;

/**
 * Reports a click on the overlay's ad image.
 */
class ImageClickListener implements View.OnClickListener {

    private final FullscreenClickListener clickListener;

    ImageClickListener(OverlayLayout overlay, FullscreenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        clickListener.onImageClicked();
    }
}
