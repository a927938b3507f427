// Stand-in for com.inmobi.media.l7 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class l7 {
    public Object owner;

    public static void a(Object owner, l7 holder) { holder.owner = owner; }
}
