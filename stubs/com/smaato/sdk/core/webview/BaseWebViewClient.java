// Stand-in for com.smaato.sdk.core.webview.BaseWebViewClient of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public interface WebViewClientCallback {
        void onPageFinishedLoading(String url);
    }

    /** Tells the callback the page has loaded. */
    public static void d(String url, WebViewClientCallback callback) {
        callback.onPageFinishedLoading(url);
    }
}
