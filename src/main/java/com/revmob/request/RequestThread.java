/*
 * Performs one HTTP request on its own thread and passes the response, with the caller's callback,
 * to the RequestHandler.
 */
package com.revmob.request;

import org.apache.http.HttpResponse;
import org.json.JSONException;

import com.revmob.download.HttpRequester;

class RequestThread extends Thread {
    final RequestHandler listener;
    final String url, fileName;
    final ResponseCallback callback;

    RequestThread(RequestHandler listener, String url, String fileName, ResponseCallback callback) {
        this.listener = listener;
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResponse response = new HttpRequester().request(url, fileName);
        try {
            // A JSONException from handling the response is printed and not passed on, so the
            // callback receives no error from this thread.
            listener.handleResponse(response, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
};
