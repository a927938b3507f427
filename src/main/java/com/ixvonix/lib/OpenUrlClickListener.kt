/*
 * Opens a URL in whatever app handles a VIEW intent, chosen by a kind code of which only 1 exists.
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

/**
 * Opens a web address in the browser, as the other dispatchers: kind 1 is a designer's social page
 * on the module screen. An empty address does nothing.
 */
class OpenUrlClickListener(private val kind: Int, private val activity: Activity, private val url: String?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                // TextUtils.isEmpty treats null and an empty string alike, so neither starts an
                // intent.
                if (TextUtils.isEmpty(url)) return
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Log2.i("OpenUrlClickListener", "no browser for $url")
                }
            }
            else -> throw IllegalArgumentException("No click listener of kind $kind")
        }
    }
}
