/*
 * A redirect handler for the Apache HTTP client that records each redirect target in lastLocation.
 * When a Location header points to a market or store URL, it ends the redirect chain and keeps
 * that URI instead of fetching it. Callers read getLastLocation after the request completes to
 * learn where the chain stopped.
 */
package com.revmob.download;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

class LocationRedirectHandler extends DefaultRedirectHandler {

    private URI lastLocation;

    public URI getLastLocation() {
        return lastLocation;
    }

    @Override
    public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
        try {
            LogUtils.info("Get location URI...");
            lastLocation = super.getLocationURI(response, context);
            LogUtils.info("getLocationURI: " + lastLocation);
            return lastLocation;
        } catch (ProtocolException e) {
            e.printStackTrace();
            // A bad location fails the request, and no earlier location is kept as its end.
            lastLocation = null;
            throw e;
        }
    }

    // Stops at store locations and keeps them instead of following the redirect
    public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        Header locationHeader = response.getLastHeader("Location");
        if (locationHeader != null) {
            String location = locationHeader.getValue();
            if (UrlResolver.isMarketUrl(location)
                    || UrlResolver.isStoreUrl(location)) {
                try {
                    lastLocation = new URI(location);
                    return false;
                } catch (URISyntaxException e) {
                    // A store location that cannot be parsed as a URI falls back to the default
                    // redirect decision, so lastLocation is not set from it.
                    return super.isRedirectRequested(response, context);
                }
            } else {
                return super.isRedirectRequested(response, context);
            }
        }
        // Responses with no Location header get the default decision.
        return super.isRedirectRequested(response, context);
    }

}
