package com.revmob.download;

import android.webkit.WebView;

/**
 * Opens a URL inside the task's activity, in a WebView that takes its screen. Runs on the UI
 * thread.
 */
class OpenInAppRunnable implements Runnable {

    private final UrlOpenTask task;
    private final String url;

    OpenInAppRunnable(UrlOpenTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void run() {
        WebView webView = new WebView(task.activity);
        webView.loadUrl(url);
        task.activity.setContentView(webView);
    }
}
