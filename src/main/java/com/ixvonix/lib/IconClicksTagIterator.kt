/*
 * Reads one XML element with an XmlPullParser and fills a caller-owned click-through holder and
 * click-tracking list. iterate first checks that the coroutine is still active, may advance with
 * nextTag, and then returns early or throws depending on the parser's state. It then steps with
 * next until the depth falls below the starting tag's depth, or until the loop breaks at that
 * depth. Only direct children named IconClickThrough or IconClickTracking are read. Results go
 * into the constructor's objects, not a return value.
 */
package com.ixvonix.lib

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.a
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class IconClicksTagIterator(
    private val parser: XmlPullParser,
    private val iconClickThrough: mn3,
    private val clickTrackings: MutableList<String>
) {
    suspend fun iterate(scope: CoroutineScope) {
        // ensureActive throws CancellationException if the scope is cancelled, but this is checked
        // only once, not on each step of the loop.
        scope.ensureActive()

        if (parser.k()) {
            parser.nextTag()
        }

        if (parser.d()) return

        if (!parser.n())
            throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")

        // Every later event is measured against this depth, so direct children are at offset 1,
        // and deeper descendants match no branch and are stepped over.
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
                            "IconClickThrough" -> {
                                // Each IconClickThrough child assigns b again, so the last one in
                                // the document wins.
                                iconClickThrough.b = parser.a()
                            }
                            "IconClickTracking" -> {
                                // A null result is skipped, and repeated trackers are all kept in
                                // document order.
                                parser.a()?.let {
                                    clickTrackings.add(it)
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
