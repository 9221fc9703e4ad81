package com.revmob.download;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Sends a body to a URL as a JSON POST and returns the response, or null when the request failed.
 */
public class HttpRequester {

    public HttpResponse request(String url, String body) {
        try {
            HttpPost post = new HttpPost(url);
            StringEntity entity = new StringEntity(body == null ? "" : body, "UTF-8");
            entity.setContentType("application/json");
            post.setEntity(entity);
            return new DefaultHttpClient().execute(post);
        } catch (IOException e) {
            LogUtils.error("Request Error: " + e);
            return null;
        }
    }
}
