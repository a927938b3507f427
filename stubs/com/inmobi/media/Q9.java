// Stand-in for com.inmobi.media.Q9 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class Q9 {
    /** The ad web view's touch handler: it leaves the touch to the view. */
    public static boolean a(android.view.View view, android.view.MotionEvent event) { return false; }

    /** A JavaScript dialog's button: the first button confirms, any other cancels. */
    public static void a(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {
        if (result == null) return;
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) result.confirm();
        else result.cancel();
    }
}
