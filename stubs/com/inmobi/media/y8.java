// Stand-in for com.inmobi.media.y8 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class y8 {
    public static void a(M7 holder, P7 value) { holder.last = value; }
}
