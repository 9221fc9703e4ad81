/*
 * Turns each click on the view it is set on into a call to onCloseClicked of the
 * FullscreenClickListener given at construction.
 */
package com.revmob.ads.fullscreen.overlay;

import android.view.View;

/**
 * Reports a click on the overlay's close button.
 */
class CloseClickListener implements View.OnClickListener {

    private final FullscreenClickListener clickListener;

    CloseClickListener(OverlayLayout overlay, FullscreenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        clickListener.onCloseClicked();
    }
}
