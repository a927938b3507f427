// Stand-in for com.mobilefuse.sdk.fullscreen.BaseContentController of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.fullscreen;

public class BaseContentController {
    public interface ContentListener {
        void onContentClosed();
    }

    /** The ad was closed: tells the content listener. */
    public static void a(BaseContentController controller, ContentListener listener) {
        if (listener != null) listener.onContentClosed();
    }
}
