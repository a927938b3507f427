// Stand-in for com.mobilefuse.sdk.AdRendererContainer of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class AdRendererContainer {
    public boolean done;

    public static void a(AdRendererContainer container) { container.done = true; }
}
