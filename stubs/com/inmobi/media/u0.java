// Stand-in for com.inmobi.media.u0 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class u0 {
    public static void b(w0 unit, java.lang.ref.WeakReference<?> reference) { unit.reference = reference; }
}
