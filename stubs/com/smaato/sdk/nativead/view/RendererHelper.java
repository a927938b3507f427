// Stand-in for com.smaato.sdk.nativead.view.RendererHelper of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.nativead.view;

import android.view.View;
import android.view.ViewGroup;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class RendererHelper {
    private RendererHelper() {
    }

    /** Puts the rich media view into the container when it is a view group. */
    public static void a(View container, RichMediaAdContentView content) {
        if (container instanceof ViewGroup && content.getParent() == null) {
            ((ViewGroup) container).addView(content);
        }
    }

    /** Runs the click action of a view. */
    public static void b(View view, Runnable action) {
        action.run();
    }
}
