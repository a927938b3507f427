// Stand-in for com.inmobi.media.y7 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class y7 {
    public E7 item;
    public android.view.ViewGroup parent;

    public static void a(y7 holder, E7 item, android.view.ViewGroup parent) {
        holder.item = item;
        holder.parent = parent;
    }

    public static void a(java.lang.ref.WeakReference<?> reference) {}

    /** A native ad's asset click: this stand-in opens nothing. */
    public static void a(y7 holder, X6 asset, android.view.View view) {}
}
