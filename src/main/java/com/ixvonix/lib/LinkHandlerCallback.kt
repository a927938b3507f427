/*
 * Reacts to deep links the attribution SDK resolves. Only kind 18 does anything; any other kind
 * ignores the callback.
 */
package com.ixvonix.lib

import android.net.Uri
import android.app.Activity

/**
 * The app's deep link handler for the attribution SDK, picked by kind. Kind 18 (the splash): a
 * resolved deep link becomes the splash intent's data when it has none, so the next screen gets it.
 */
class LinkHandlerCallback(private val target: Any, private val kind: Int) : AttributionConfig.LinkHandler {
    override fun onResolved(deeplink: String?, passthrough: String?, isDeferred: Boolean) {
        when (kind) {
            18 -> {
                val activity = target as Activity
                Log2.info("DeepLink", "resolved: $deeplink deferred: $isDeferred")
                // Null or empty links are logged but otherwise ignored.
                if (!deeplink.isNullOrEmpty()) {
                    activity.runOnUiThread {
                        // runOnUiThread runs at once on the main thread and posts otherwise; a
                        // launch intent that already carries data keeps it.
                        if (activity.intent.data == null) {
                            activity.intent.data = Uri.parse(deeplink)
                        }
                    }
                }
            }
        }
    }
}
