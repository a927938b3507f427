// Stand-in for com.applovin.impl.r of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public final class r {
    /** Called with each activity that is started. */
    public interface b {
        void a(android.app.Activity activity);
    }
}
