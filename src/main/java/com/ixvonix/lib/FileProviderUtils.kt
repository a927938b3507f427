/*
 * Builds the FileProvider authority by appending ".fileprovider" to the package name, so package
 * "a.b" gives "a.b.fileprovider".
 */
package com.ixvonix.lib

import android.content.Context

/** The authority of the app's FileProvider, under which shared files are handed out. */
object FileProviderUtils {
    @JvmStatic
    fun getAuthority(context: Context): String = context.packageName + ".fileprovider"
}
