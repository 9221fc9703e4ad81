package com.revmob.download;

/**
 * Told on the UI thread when a UrlOpenTask starts and when it has ended.
 */
public interface ClickTaskListener {

    void onTaskStarted();

    void onTaskFinished();
}
