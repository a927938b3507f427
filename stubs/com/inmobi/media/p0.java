// Stand-in for com.inmobi.media.p0 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class p0 {
    public static void b(w0 unit) { unit.done = true; }
}
