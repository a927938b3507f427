// Stand-in for the Facebook SDK's internal app events logger (compiled into the app under this
// name): events are written to the Android log; nothing is sent.
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class EventsLogger {
    public final Delegate delegate;

    public EventsLogger(Context context) {
        this.delegate = new Delegate();
    }

    public static final class Delegate {
        public void logEvent(Bundle parameters, String eventName) {
            Log.d("FacebookSDK", "event " + eventName + " " + parameters);
        }
    }
}
