// Stand-in for the Facebook SDK's maker of its app events logger (compiled into the app under this
// name), for the SDK's application context.
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

public final class SingletonFactory {
    private SingletonFactory() {
    }

    public static EventsLogger create() {
        return new EventsLogger(FacebookSdk.getApplicationContext());
    }
}
