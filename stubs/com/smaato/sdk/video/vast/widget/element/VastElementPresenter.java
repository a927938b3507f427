// Stand-in for com.smaato.sdk.video.vast.widget.element.VastElementPresenter of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
    private String lastUrl;

    void onLoaded(String url) {
        lastUrl = url;
    }
}
