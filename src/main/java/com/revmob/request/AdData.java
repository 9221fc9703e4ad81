package com.revmob.request;

/**
 * The click data of an ad: where a click leads, whether its redirects are followed first, and
 * whether it opens inside the app; targetType says what it leads to ("site", "app", ...).
 */
public class AdData {

    private final String clickUrl;
    private final boolean followRedirect;
    private final boolean openInside;
    private final String targetType;

    public AdData(String clickUrl, boolean followRedirect, boolean openInside, String targetType) {
        this.clickUrl = clickUrl;
        this.followRedirect = followRedirect;
        this.openInside = openInside;
        this.targetType = targetType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public boolean followRedirect() {
        return followRedirect;
    }

    public boolean isOpenInside() {
        return openInside;
    }

    public String getTargetType() {
        return targetType;
    }
}
