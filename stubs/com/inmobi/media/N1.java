// Stand-in for com.inmobi.media.N1 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class N1 {
    public B4 last;
}
