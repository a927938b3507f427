// Stand-in for com.inmobi.media.R7 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class R7 {
    // An ad unit's load state; it holds the meta info it is handed.
    public com.inmobi.ads.AdMetaInfo info;
    public boolean done;

    public static void x(R7 unit) { unit.done = true; }

    public static void y(R7 unit, com.inmobi.ads.AdMetaInfo info) { unit.info = info; }
}
