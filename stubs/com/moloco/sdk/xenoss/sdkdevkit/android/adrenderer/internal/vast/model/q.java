// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

/** A MediaFile of a VAST document: the video's url, its MIME type and its size. */
public final class q {
    private final String url;
    private final String type;
    private final Integer width;
    private final Integer height;

    public q(String url, String type, Integer width, Integer height) {
        this.url = url;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public String getUrl() { return url; }

    public String getType() { return type; }

    public Integer getWidth() { return width; }

    public Integer getHeight() { return height; }
}
