// Stand-in for the Moloco SDK's loaded VAST ad (compiled into the app under this name): the parsed
// ad at its size, the content state it shows, and its release.
package com.ixvonix.lib;

public class AdInstance {
    public final Object vastModel;
    public final Integer width;
    public final Integer height;
    public final ContentState contentState = new ContentState();
    public boolean destroyed;

    public AdInstance(Object vastModel, Integer width, Integer height) {
        this.vastModel = vastModel;
        this.width = width;
        this.height = height;
    }

    public void destroy() {
        destroyed = true;
    }
}
