// Stand-in for com.vungle.ads.internal.ui.VungleWebClient of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.ui;

public class VungleWebClient {
    public android.webkit.WebView webView;

    public static void b(VungleWebClient client, android.webkit.WebView webView) { client.webView = webView; }
}
