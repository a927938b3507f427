// Stand-in for com.inmobi.media.k7 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class k7 {
    public w0 unit;
}
