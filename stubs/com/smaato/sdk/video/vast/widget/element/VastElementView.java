// Stand-in for com.smaato.sdk.video.vast.widget.element.VastElementView of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    private String loadedUrl;

    public VastElementView(Context context) {
        super(context);
    }

    /** Shows the element. */
    public static void b(VastElementView view) {
        view.setVisibility(VISIBLE);
    }

    /** Tells the presenter the element content was loaded. */
    public static void d(String url, VastElementPresenter presenter) {
        presenter.onLoaded(url);
    }

    /** Keeps the loaded content url. */
    public static void g(VastElementView view, String url) {
        view.loadedUrl = url;
    }
}
