// Stand-in for the XmlPullParser helpers of the Moloco SDK's VAST parser: no network; only what the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
import org.xmlpull.v1.XmlPullParser

/** At the start of the document. */
fun XmlPullParser.k(): Boolean = eventType == XmlPullParser.START_DOCUMENT

/** At the end of the document. */
fun XmlPullParser.d(): Boolean = eventType == XmlPullParser.END_DOCUMENT

/** At a start tag. */
fun XmlPullParser.n(): Boolean = eventType == XmlPullParser.START_TAG

/** At text. */
fun XmlPullParser.p(): Boolean = eventType == XmlPullParser.TEXT

/** At an end tag. */
fun XmlPullParser.h(): Boolean = eventType == XmlPullParser.END_TAG

/**
 * Reads the MediaFile tag the parser is at, up to its end tag: its url (the text) and its type,
 * width and height attributes. A MediaFile without a url gives null.
 */
fun XmlPullParser.z(): q? {
    val type = getAttributeValue(null, "type")
    val width = getAttributeValue(null, "width")?.trim()?.toIntOrNull()
    val height = getAttributeValue(null, "height")?.trim()?.toIntOrNull()
    val url = nextText()?.trim()
    if (url.isNullOrEmpty()) return null
    return q(url, type, width, height)
}

/** Reads the text of the tag the parser is at, up to its end tag, trimmed; blank text gives null. */
fun XmlPullParser.a(): String? = nextText()?.trim()?.takeIf { it.isNotEmpty() }
