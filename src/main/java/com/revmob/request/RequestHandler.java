package com.revmob.request;

import org.apache.http.HttpResponse;
import org.json.JSONException;

/**
 * Handles the response of a RequestThread (null when the request failed) and reports to the
 * caller's callback.
 */
public interface RequestHandler {

    void handleResponse(HttpResponse response, ResponseCallback callback) throws JSONException;
}
