package com.revmob;

/**
 * Told of an ad's click and of an ad whose content could not be loaded.
 */
public interface AdListener {

    void onAdClicked();

    void onAdError(String message);
}
