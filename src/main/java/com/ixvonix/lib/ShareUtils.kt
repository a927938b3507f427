/*
 * A process-wide holder of the uri being shared, plus a shortcut to the app's FileProvider
 * authority.
 */
package com.ixvonix.lib

import android.net.Uri

/**
 * The share started from the finish page: the file handed to the share chooser while the chooser
 * is open (request code 112), so the page can tell on its return that something was shared.
 */
object ShareUtils {
    @JvmStatic
    var pendingShareInfo: Uri? = null

    /**
     * This is the same authority ShareImageCallable uses, so uris built with it match.
     */
    @JvmStatic
    fun getFileProviderAuthority(context: android.content.Context): String = FileProviderUtils.getAuthority(context)
}
