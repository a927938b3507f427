// Stand-in for com.applovin.impl.lg of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class lg {
    /** Runs the task it is handed. */
    public static void f(lg queue, String name, Runnable task) {
        if (task != null) task.run();
    }
}
