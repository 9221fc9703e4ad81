package com.revmob.download;

import android.webkit.WebView;

/**
 * Page events of an ad's WebView, as AdWebViewClient hands them on.
 */
public interface WebViewListener {

    void onPageLoaded(WebView view, String url);

    /** True when the listener handles the URL, false when the WebView loads it. */
    boolean onUrlLoading(WebView view, String url);
}
