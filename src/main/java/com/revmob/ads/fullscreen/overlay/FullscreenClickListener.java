package com.revmob.ads.fullscreen.overlay;

/**
 * Told of the clicks on a fullscreen ad: on its image and on its close button.
 */
public interface FullscreenClickListener {

    void onImageClicked();

    void onCloseClicked();
}
