// Stand-in for com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class VastVideoAdPlayerView extends FrameLayout {
    public VastVideoAdPlayerView(Context context) {
        super(context);
    }

    /** Shows the video surface. */
    public static void d(VastVideoAdPlayerView view) {
        view.setVisibility(VISIBLE);
    }
}
