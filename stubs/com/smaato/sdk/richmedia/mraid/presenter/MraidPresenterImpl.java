// Stand-in for com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class MraidPresenterImpl {
    private boolean visible;
    private RichMediaAdContentView view;
    private boolean closed;

    /** Keeps the visibility. */
    public static void b(MraidPresenterImpl presenter, Boolean visible) {
        presenter.visible = visible != null && visible;
    }

    /** Keeps the content view. */
    public static void c(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.view = view;
    }

    /** Marks the presenter closed. */
    public static void l(MraidPresenterImpl presenter, Whatever ignored) {
        presenter.closed = true;
    }
}
