// Stand-in for com.inmobi.media.u5 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class u5 {
    public X7 last;

    public static void a(u5 holder, X7 value) { holder.last = value; }
}
