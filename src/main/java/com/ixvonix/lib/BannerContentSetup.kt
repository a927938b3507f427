/*
 * Applied to a big-picture push payload to write the four values it was built with.
 */
package com.ixvonix.lib

import android.graphics.Bitmap

/** Fills a banner push's content: its title and text, the banner picture and the app icon. */
class BannerContentSetup(
    private val title: String,
    private val subtitle: String,
    private val banner: Bitmap?,
    private val icon: Bitmap?
) : (NotificationPayload.BigPicture) -> Unit {
    override fun invoke(content: NotificationPayload.BigPicture) {
        content.title = title
        content.text = subtitle
        // Null bitmaps are written as given, replacing any earlier image or icon with null.
        content.image = banner
        content.largeIcon = icon
    }
}
