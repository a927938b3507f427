/*
 * Holds the request form used with a Messenger-based service: each Request pairs an int code with
 * a Bundle and is fixed once built.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/** A connection to a remote service reached through a Messenger. */
public final class MessengerConnection {
    /** One request sent over the connection: what it asks and its arguments. */
    public static final class Request {
        public final int what;
        public final Bundle data;

        /**
         * Both values are stored as given; nothing checks data, so it may be null.
         */
        public Request(int what, Bundle data) {
            this.what = what;
            this.data = data;
        }
    }
}
