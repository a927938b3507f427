// Stand-in for io.bidmachine.media3.common.DebugViewProvider of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    /** No debug view here. */
    static SurfaceView a(int width, int height) {
        return null;
    }
}
