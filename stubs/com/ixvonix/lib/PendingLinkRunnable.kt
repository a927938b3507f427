// Stand-in for the Singular attribution SDK's task that hands a pending deep link to the app's link
// handler (compiled into the app under this name).
package com.ixvonix.lib

class PendingLinkRunnable(private val instance: AttributionInstance) : Runnable {
    override fun run() {
        val config = instance.config
        val uri = config.openUri ?: return
        config.linkHandler?.onResolved(uri.toString(), uri.getQueryParameter("_p"), false)
    }
}
