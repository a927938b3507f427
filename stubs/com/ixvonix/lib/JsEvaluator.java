// Stand-in for an ad SDK's web view script runner (compiled into the app under this name): runs a
// script in the ad's web view and hands the result to the callback.
package com.ixvonix.lib;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class JsEvaluator {
    public final WebView webView;

    public JsEvaluator(WebView webView) {
        this.webView = webView;
    }

    public static void evaluate(JsEvaluator evaluator, String script, ValueCallback<String> callback) {
        evaluator.webView.evaluateJavascript(script, callback);
    }
}
