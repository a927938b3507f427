/*
 * Reads one XML element with an XmlPullParser and appends whatever its direct MediaFile children
 * parse to, in order, to a caller-owned list. iterate checks cancellation once, may advance with
 * nextTag, and returns early or throws depending on the parser's state before walking. The walk
 * then follows next until the depth drops below the starting tag's depth or the loop breaks at
 * that depth. The list passed to the constructor is the only output, and it is appended to, never
 * cleared.
 */
package com.ixvonix.lib

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class MediaFilesTagIterator(private val parser: XmlPullParser, private val mediaFiles: MutableList<q>) {
    suspend fun iterate(scope: CoroutineScope) {
        // A cancelled scope makes ensureActive throw here, before the parser moves at all.
        scope.ensureActive()

        if (parser.k()) {
            parser.nextTag()
        }

        if (parser.d()) return

        if (!parser.n())
            throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")

        // Children are found at depth offset 1 from this value, and any deeper tags, such as those
        // nested inside a MediaFile, match no branch and are passed over.
        val currentDepth = parser.depth
        while (parser.depth >= currentDepth) {
            when (parser.depth - currentDepth) {
                0 -> {
                    if (!parser.n()) {
                        if (parser.p() && !parser.text.isNullOrBlank()) {
                            // The tag's own text is read but not kept
                            parser.text.trim()
                        } else if (parser.h()) break
                    }
                }
                1 -> {
                    if (parser.n()) {
                        when (parser.name) {
                            "MediaFile" -> {
                                // When z gives null for a MediaFile, that entry is simply left
                                // out, so the list can be shorter than the number of MediaFile
                                // tags.
                                parser.z()?.let {
                                    mediaFiles.add(it)
                                }
                            }
                        }
                    }
                }
            }
            parser.next()
        }
    }
}
