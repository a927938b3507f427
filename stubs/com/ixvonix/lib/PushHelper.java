// Stand-in for the push SDK's event hub (compiled into the app under this name): the SDK reports its
// events (token registration, a push received, shown or opened) to the listener the app sets.
// There is no push server, so only the token registration reports anything here.
package com.ixvonix.lib;

import android.os.Bundle;

public final class PushHelper {
    public interface EventListener {
        void onPushEvent(String category, String action, String label, Bundle bundle);
    }

    private static volatile EventListener listener;

    private PushHelper() {
    }

    public static void setEventListener(EventListener eventListener) {
        listener = eventListener;
    }

    /** The SDK's report of one event to the app's listener, if one is set. */
    public static void report(String category, String action, String label, Bundle bundle) {
        EventListener current = listener;
        if (current != null) {
            current.onPushEvent(category, action, label, bundle);
        }
    }
}
