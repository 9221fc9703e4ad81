package com.revmob.ads.fullscreen.overlay;

/**
 * A view that shows the ad's image anew, as for the current orientation.
 */
public interface Refreshable {

    void refreshImage();
}
