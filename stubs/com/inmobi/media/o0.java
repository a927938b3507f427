// Stand-in for com.inmobi.media.o0 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class o0 {
    public static void a(k7 holder, w0 unit) { holder.unit = unit; }
}
