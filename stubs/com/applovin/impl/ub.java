// Stand-in for com.applovin.impl.ub of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class ub {
    /** Provides a value on request. */
    public interface a {
        Object a();
    }

    /** A watcher that the app's callbacks are registered with. */
    public interface b {
    }

    public static final class d {
        /** Hands a watched object to the watcher: the stand-in watches nothing. */
        public static void d(b watcher, Object value, java.lang.ref.WeakReference<?> reference) {}
    }
}
