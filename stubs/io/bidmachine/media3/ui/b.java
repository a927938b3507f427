// Stand-in for io.bidmachine.media3.ui.b of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls - an internal player view helper.
package io.bidmachine.media3.ui;

import android.view.View;

public final class b {
    private View lastClicked;

    /** Remembers the clicked view. */
    public static void k(b owner, View view) {
        owner.lastClicked = view;
    }
}
