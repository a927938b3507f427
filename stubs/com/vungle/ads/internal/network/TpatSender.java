// Stand-in for com.vungle.ads.internal.network.TpatSender of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.network;

public class TpatSender {
    // Sends tracking urls: with no network they are only counted as dropped.
    public final java.util.List<String> dropped = new java.util.ArrayList<>();

    public static void a(TpatSender sender, String url, String secondaryUrl) { sender.dropped.add(url); }

    public static void b(TpatSender sender, String url) { sender.dropped.add(url); }
}
