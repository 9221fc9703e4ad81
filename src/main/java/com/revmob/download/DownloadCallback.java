package com.revmob.download;

/**
 * Told on the UI thread when a FileDownloadTask has ended.
 */
public interface DownloadCallback {

    void onDownloadFinished(String result);
}
