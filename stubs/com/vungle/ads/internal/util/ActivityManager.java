// Stand-in for com.vungle.ads.internal.util.ActivityManager of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.util;

public class ActivityManager {
    // Tracks the foreground activity; it holds the context it is handed.
    public android.content.Context context;
    public boolean stopped;

    public static void a(android.content.Context context, ActivityManager manager) { manager.context = context; }

    public static void b(ActivityManager manager) { manager.stopped = true; }
}
