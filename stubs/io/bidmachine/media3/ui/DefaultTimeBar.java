// Stand-in for io.bidmachine.media3.ui.DefaultTimeBar of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;

/**
 * Does not implement TimeBar in this stub, unlike media3's DefaultTimeBar, which does.
 */
public class DefaultTimeBar extends View {
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    /** Ends a scrub. */
    public static void a(DefaultTimeBar bar) {
        bar.scrubbing = false;
    }
}
