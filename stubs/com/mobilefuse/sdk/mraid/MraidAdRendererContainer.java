// Stand-in for com.mobilefuse.sdk.mraid.MraidAdRendererContainer of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.mraid;

public class MraidAdRendererContainer {
    public boolean done;

    public static void d(MraidAdRendererContainer container) { container.done = true; }
}
