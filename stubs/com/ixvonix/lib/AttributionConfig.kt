// Stand-in for the Singular attribution SDK's config (compiled into the app under this name): the
// settings the app's start hands the SDK. The SDK can't be had here.
package com.ixvonix.lib

import android.net.Uri

class AttributionConfig {
    var loggingEnabled: Boolean = false
    var logLevel: Int = 0
    var facebookAppId: String? = null
    var linkOptions: LinkOptions? = null
    var linkHandler: LinkHandler? = null
    /** Seconds to wait for a short link to resolve. */
    var linkResolveTimeout: Long = 0
    /** The link the app was opened with. */
    var openUri: Uri? = null
    var isOpenedWithDeepLink: Boolean = false
    val extraSettings: HashMap<String, String> = HashMap()

    /** The deep link settings. */
    class LinkOptions

    /** Told the deep link that opened the app, once resolved. */
    fun interface LinkHandler {
        fun onResolved(deeplink: String?, passthrough: String?, isDeferred: Boolean)
    }
}
