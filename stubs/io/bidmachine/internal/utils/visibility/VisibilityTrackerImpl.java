// Stand-in for io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.internal.utils.visibility;

import android.view.View;

public class VisibilityTrackerImpl {
    /** The path with a trailing separator. */
    public static Object b(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    /** The path as a file. */
    public static Object i(String path) {
        return new java.io.File(path);
    }

    /** The text cut to the given length. */
    public static Object j(int length, String text) {
        return text.length() <= length ? text : text.substring(0, length);
    }

    /** Whether the view is shown. */
    public static Object l(View view) {
        return view.isShown();
    }
}
