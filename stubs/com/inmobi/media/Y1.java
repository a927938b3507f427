// Stand-in for com.inmobi.media.Y1 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class Y1 {
    public static void a(N1 holder, B4 value) { holder.last = value; }
}
