// Stand-in for com.vungle.ads.internal.session.UnclosedAdDetector of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    // Remembers the ads that were shown and not closed.
    public final java.util.List<String> unclosed = new java.util.ArrayList<>();

    public static Object c(UnclosedAdDetector detector) { return new java.util.ArrayList<>(detector.unclosed); }

    public static void b(UnclosedAdDetector detector, String adId) { detector.unclosed.remove(adId); }
}
