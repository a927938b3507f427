/*
 * Turns an attribution network name into a channel by substring match, and writes a channel string
 * to the preferences under PREF_CHANNEL; save stores whatever channel it is given.
 */
package com.ixvonix.lib

import android.content.Context

/** The install channel of the user, as the attribution network tells it, kept in the preferences. */
object ChannelStore {
    private const val PREF_CHANNEL = "pref_install_channel"

    private val channels = linkedMapOf(
        "organic" to "organic",
        "google" to "google",
        "facebook" to "facebook",
        "instagram" to "facebook",
        "tiktok" to "tiktok",
        "apple" to "apple",
        "unity" to "unity",
        "applovin" to "applovin",
        "mintegral" to "mintegral",
    )

    /** The channel of an attribution network's name; empty for a network of no known channel. */
    @JvmStatic
    fun fromNetwork(network: String): String {
        val name = network.lowercase()
        // linkedMapOf keeps insertion order, so keys are tried in the order listed and the first
        // one contained in the lowercased name wins: "Organic" becomes "organic" and matches the
        // first key.
        return channels.entries.firstOrNull { name.contains(it.key) }?.value ?: ""
    }

    @JvmStatic
    fun save(context: Context, channel: String) {
        PrefUtils.putString(context, PREF_CHANNEL, channel)
    }
}
