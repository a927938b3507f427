// Stand-in for com.applovin.impl.gc of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class gc {
    /** A listener event, run against each listener of a set. */
    public interface a {
        void a(Object listener);
    }
}
