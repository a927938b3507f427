// Stand-in for com.inmobi.media.l5 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class l5 {
    public com.inmobi.ads.AdMetaInfo info;

    public static void B(l5 holder, com.inmobi.ads.AdMetaInfo info) { holder.info = info; }
}
