/*
 * Creates its WebView in code, turns on JavaScript, and sets a plain WebViewClient so pages load
 * inside it. It then loads the url from the Intent. A back press steps through the page history
 * before leaving the screen.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows a questionnaire page (a link the gallery opens in the app), given as "extra_url". */
class QuestionnaireActivity : BaseActivity() {
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, link taps load in this view instead of being passed to another
        // app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing or blank url closes the screen at once, before anything loads.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // lateinit throws if read before assignment, so back presses are checked; once onCreate
        // has run, webView is always set.
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
    }
}
