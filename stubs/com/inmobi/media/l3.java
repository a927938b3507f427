// Stand-in for com.inmobi.media.l3 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class l3 {
    /** Would fire a tracking event: there is no network here, so it is dropped. */
    public static void a(java.util.Map<?, ?> params, android.content.Context context) {}
}
