/*
 * Handles an ad click off the UI thread. It first notifies the ad listener, then either resolves
 * the click URL through its redirects and opens the final target, or opens the click URL directly.
 * Opening inside the app posts an OpenInAppRunnable to the UI thread, while opening outside
 * launches an ACTION_VIEW intent. The optional ClickTaskListener is told when the task starts and
 * when it finishes, both on the UI thread.
 */
package com.revmob.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.revmob.AdListener;
import com.revmob.ads.fullscreen.FullscreenActivity;
import com.revmob.request.AdData;

public class UrlOpenTask extends AsyncTask<Void, Void, Void> {
    Activity activity;
    private ClickTaskListener callback;
    private AdData config;
    private AdListener ad;

    public UrlOpenTask(Activity activity, AdData config, AdListener ad,
            ClickTaskListener callback) {
        this.activity = activity;
        this.ad = ad;
        this.config = config;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (ad != null) {
            ad.onAdClicked();
        }
        handleClick();
        return null;
    }

    /**
     * followRedirect picks between resolving the redirect chain first and opening the configured
     * click URL as it stands.
     */
    public void handleClick() {
        if (config.followRedirect()) {
            handleUrl(config.getClickUrl());
        } else {
            openInWebViewOrBrowser(config.getClickUrl());
        }
    }

    protected void onPostExecute(Void result) {
        if (callback != null) {
            callback.onTaskFinished();
        }
    }

    protected void onPreExecute() {
        if (callback != null) {
            callback.onTaskStarted();
        }
    }

    /**
     * resolve() does network work, which is why it runs inside doInBackground. A null result opens
     * nothing.
     */
    public void handleUrl(String url) {
        UrlResolver urlHandler = new UrlResolver(url);
        String finalUrl = urlHandler.resolve();
        if (finalUrl != null) {
            if (!url.equals(finalUrl)) {
                boolean fullscreen = FullscreenActivity.isFullscreenActivity(activity).booleanValue();
                // The target opens in the app only when three conditions all hold: the target type
                // is "site", the ad is set to open inside, and the activity is the fullscreen ad
                // activity. In every other case it goes to an external app through an intent.
                if ("site".equals(config.getTargetType())
                        && config.isOpenInside() && fullscreen) {
                    openOnUi(finalUrl);
                } else {
                    openInExternalBrowser(finalUrl);
                }
            }
        }
    }

    public void openOnUi(String url) {
        activity.runOnUiThread(new OpenInAppRunnable(this, url));
    }

    public void openInAppOnUi(String url) {
        activity.runOnUiThread(new OpenInAppRunnable(this, url));
    }

    public void openInWebViewOrBrowser(final String url) {
        if (config.isOpenInside()) {
            openInAppOnUi(config.getClickUrl());
        } else {
            openInExternalBrowser(config.getClickUrl());
        }
    }

    public void openInExternalBrowser(final String url) {
        // ACTION_VIEW lets the system pick the app that handles the URI, such as a browser or a
        // store app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
};
