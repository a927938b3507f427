// Stand-in for com.smaato.sdk.video.vast.model.Tracking of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public final String url;

    public Tracking(String url) {
        this.url = url;
    }
}
