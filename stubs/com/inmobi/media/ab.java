// Stand-in for com.inmobi.media.ab of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class ab {
    /** Would send a tracking request: there is no network here, so it is dropped. */
    public static void c(String url, java.util.Map<?, ?> headers, fb tracker) {}
}
