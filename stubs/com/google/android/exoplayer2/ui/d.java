// Stand-in for ExoPlayer UI's internal styled player control view (its settings popup and the
// track and settings adapters behind it); the app reaches it only through its short names.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

public class d extends FrameLayout {
    /** The player being controlled; null until one is set. */
    public Player j0;
    /** The settings popup. */
    public final PopupWindow m;
    /** The main settings list, whose row subtexts the track adapters update. */
    public final g h;

    public d(Context context) {
        super(context);
        this.h = new g();
        this.m = new PopupWindow(context);
    }

    /** Opens the settings popup over the control view, or closes it when it is showing. */
    public static void a(d view) {
        if (view.m.isShowing()) {
            view.m.dismiss();
        } else if (view.isAttachedToWindow()) {
            view.m.showAsDropDown(view);
        }
    }

    /** Settings rows: 0 is playback speed, 1 is the audio track; j holds each row's subtext. */
    public static class g {
        public final String[] j = new String[2];
    }

    /** Audio track list of the settings popup. */
    public static class a {
        public final d this$0$;

        public a(d view) {
            this.this$0$ = view;
        }
    }

    /** Text track list of the settings popup. */
    public static class i {
        public final d this$0$;

        public i(d view) {
            this.this$0$ = view;
        }
    }
}
