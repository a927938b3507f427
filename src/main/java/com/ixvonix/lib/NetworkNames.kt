package com.ixvonix.lib

/** Ad network names as extras carry them, in the one form the app logs. */
object NetworkNames {
    /** Trimmed and lower-cased, with spaces, dots, colons, semicolons and slashes as underscores. */
    @JvmStatic
    fun normalize(network: String): String =
        network.trim().lowercase().replace(Regex("[ .:;/]"), "_")
}
