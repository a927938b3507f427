// Stand-in for com.smaato.sdk.richmedia.widget.RichMediaAdContentView of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RichMediaAdContentView extends FrameLayout {
    public RichMediaAdContentView(Context context) {
        super(context);
    }
}
