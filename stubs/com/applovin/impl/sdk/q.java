// Stand-in for com.applovin.impl.sdk.q of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class q {
    public java.util.List<?> urls;
    public android.view.InputEvent event;

    public static void d(q holder, java.util.List<?> urls, android.view.InputEvent event) {
        holder.urls = urls;
        holder.event = event;
    }
}
