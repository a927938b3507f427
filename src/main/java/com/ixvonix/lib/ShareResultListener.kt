/*
 * A pair of callbacks: onShared receives the card file that was made, and onShare asks for the
 * plain picture instead.
 */
package com.ixvonix.lib

import java.io.File

/** What the share-card dialog hands back: the card image made for sharing, or a request to share the picture alone. */
interface ShareResultListener {
    fun onShared(file: File)

    fun onShare()
}
