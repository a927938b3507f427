// Stand-in for io.bidmachine.media3.ui.PlayerControlView of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    private View lastClicked;

    public PlayerControlView(Context context) {
        super(context);
    }

    /** Remembers the clicked control. */
    public static void a(PlayerControlView controlView, View view) {
        controlView.lastClicked = view;
    }

    /** A settings list entry. */
    public static class h {
        private View clicked;

        /** Remembers the clicked entry. */
        public static void f(h holder, View view) {
            holder.clicked = view;
        }
    }
}
