// Stand-in for io.bidmachine.nativead.view.VideoPlayerActivity of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.nativead.view;

import android.app.Activity;

public class VideoPlayerActivity extends Activity {
    /** Closes the player. */
    public static Object a(VideoPlayerActivity activity) {
        activity.finish();
        return activity;
    }
}
