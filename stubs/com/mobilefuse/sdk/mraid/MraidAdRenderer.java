// Stand-in for com.mobilefuse.sdk.mraid.MraidAdRenderer of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.mraid;

public class MraidAdRenderer {
    public boolean done;

    public static void h(MraidAdRenderer renderer) { renderer.done = true; }
}
