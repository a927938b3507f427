// Stand-in for com.mobilefuse.sdk.vast.VastAdRenderer of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    // A video ad's renderer; it holds the full-screen state it is handed.
    public boolean fullscreen;
    public int steps;

    /** A full-screen change started: the stand-in player changes at once and tells the callback. */
    public static void d(VastAdRenderer renderer, boolean fullscreen, kotlin.jvm.functions.Function0<?> callback) {
        renderer.fullscreen = fullscreen;
        if (callback != null) callback.invoke();
    }

    public static void e(VastAdRenderer renderer) { renderer.steps++; }

    public static void g(VastAdRenderer renderer) { renderer.steps++; }
}
