/*
 * Forwards WebView events: finished pages and URL loads go to the optional WebViewListener, and
 * load errors go to the AdListener.
 */
package com.revmob.download;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.revmob.AdListener;

public class AdWebViewClient extends WebViewClient {

    private AdListener listener;
    private WebViewListener callback;

    public AdWebViewClient(AdListener listener, WebViewListener callback) {
        super();
        this.listener = listener;
        this.callback = callback;
    }

    public void onPageFinished(WebView view, String url) {
        if (callback != null) {
            callback.onPageLoaded(view, url);
        }
    }

    /**
     * The callback's return value decides whether the WebView skips loading the URL itself.
     * Without a callback, the platform default applies.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (callback != null) {
            return callback.onUrlLoading(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Reports a fixed message to the ad listener on any load error, without passing on the error
     * code or the URL.
     */
    public void onReceivedError(WebView view, int errorId, String message, String failingUrl) {
        super.onReceivedError(view, errorId, message, failingUrl);

        if (listener != null) {
            listener.onAdError("Content was not loaded");
        }
    }
}
