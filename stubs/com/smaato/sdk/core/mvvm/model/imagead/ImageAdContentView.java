// Stand-in for com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ImageAdContentView extends FrameLayout {
    public ImageAdContentView(Context context) {
        super(context);
    }

    /** Forwards a click on the image to the listener. */
    public static void b(ImageAdContentView view, View.OnClickListener listener, View clicked) {
        listener.onClick(clicked);
    }
}
