// Stand-in for com.inmobi.media.Gb of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class Gb {
    // An ad unit's listener relay; it holds what it is handed.
    public com.inmobi.ads.AdMetaInfo info;
    public mb event;
    public java.util.Map<?, ?> params;
    public com.inmobi.ads.InMobiAdRequestStatus status;

    public static void a(Gb relay, com.inmobi.ads.AdMetaInfo info) { relay.info = info; }

    public static void a(Gb relay, mb event) { relay.event = event; }

    public static void a(Gb relay, java.util.Map<?, ?> params) { relay.params = params; }

    public static void a(w0 unit, Gb relay, com.inmobi.ads.InMobiAdRequestStatus status) { relay.status = status; }
}
