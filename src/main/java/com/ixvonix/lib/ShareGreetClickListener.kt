/*
 * The bitmap and the output stream are made on the main thread at click time. Only the saving and
 * the handoff run later, on the I/O dispatcher.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * "Share the card" in the share-card dialog ([kind] 10): the card as drawn now is copied into a
 * bitmap and written to the cache as "Greet.jpg" on the I/O dispatcher, in the dialog's lifecycle
 * scope; the dialog then hands the file to its listener.
 */
class ShareGreetClickListener(
    private val kind: Int,
    private val fragment: ShareGreetTaskDialogFragment,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        val card = fragment.view?.findViewById<View>(R.id.view_share_card) ?: return
        // A card not laid out yet has zero size, and createBitmap throws for a zero width or
        // height, so the click is ignored.
        if (card.width <= 0 || card.height <= 0) return
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        // The fixed name means each new card overwrites the last one.
        val file = File(context.cacheDir, "Greet.jpg")
        val stream = FileOutputStream(file)
        AnalyticsTracker.logEvent(BundleUtils.of("button", "share card"), "ShareCard_Page_onClick")
        // lifecycleScope cancels this job once the dialog's lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // use closes the stream after saveShareImage returns or throws.
            stream.use { fragment.saveShareImage(bitmap, it, file) }
        }
    }
}
