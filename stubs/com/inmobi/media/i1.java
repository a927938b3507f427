// Stand-in for com.inmobi.media.i1 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class i1 {
    public android.widget.RelativeLayout container;
    public com.inmobi.ads.AdMetaInfo info;

    public static void a(i1 holder, android.widget.RelativeLayout container) { holder.container = container; }

    public static void b(i1 holder, com.inmobi.ads.AdMetaInfo info) { holder.info = info; }
}
