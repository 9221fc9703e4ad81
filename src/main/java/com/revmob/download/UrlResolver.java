package com.revmob.download;

import java.io.IOException;
import java.net.URI;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Follows the redirects of a URL and tells where they end. Market and store URLs are kept where
 * they are met, not followed.
 */
public class UrlResolver {

    private final String url;

    public UrlResolver(String url) {
        this.url = url;
    }

    public static boolean isMarketUrl(String url) {
        return url.startsWith("market://");
    }

    public static boolean isStoreUrl(String url) {
        return url.contains("play.google.com/store");
    }

    /** The URL the redirects end at (the URL itself without any), or null when it can't be reached. */
    public String resolve() {
        LocationRedirectHandler redirectHandler = new LocationRedirectHandler();
        DefaultHttpClient client = new DefaultHttpClient();
        client.setRedirectHandler(redirectHandler);
        try {
            client.execute(new HttpGet(url));
            client.getConnectionManager().shutdown();
        } catch (IOException e) {
            LogUtils.error("Resolve Error: " + e);
            return null;
        }
        URI location = redirectHandler.getLastLocation();
        return location == null ? url : location.toString();
    }
}
