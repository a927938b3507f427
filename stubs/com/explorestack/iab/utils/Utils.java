// Stand-in for com.explorestack.iab.utils.Utils of BidMachine's IAB (MRAID/VAST) library: a plain local replacement with only the members the app calls.
package com.explorestack.iab.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Utils {
    private Utils() {
    }

    /** Opens the url in a browser, then runs the follow-up. */
    public static void openBrowser(Context context, String url, Runnable onDone) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // No browser to open: the click still counts as handled.
        }
        onDone.run();
    }
}
