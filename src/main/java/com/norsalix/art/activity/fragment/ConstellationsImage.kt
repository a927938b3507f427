/*
 * Renders the event's banner drawable into a bitmap and then either shares it or saves it to the
 * gallery. Both suspend functions do the drawing and the file work on whatever dispatcher they are
 * called from, then switch to Dispatchers.Main to show a toast or start the chooser. Any exception
 * during rendering or saving turns into a failure toast instead of escaping.
 */
package com.norsalix.art.activity.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.FileProviderUtils
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** The constellations event's finished banner as a picture. */
private fun constellationBanner(activity: AppCompatActivity): Bitmap? {
    val drawable = ContextCompat.getDrawable(activity, R.drawable.img_constellation_banner) ?: return null
    // intrinsicWidth and intrinsicHeight are -1 for drawables with no natural size, so each falls
    // back to 1080 and gives a 1080×1080 bitmap.
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1080
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1080
    return drawable.toBitmap(width, height, Bitmap.Config.ARGB_8888)
}

/** Shares the banner (written to the cache) through the system's share sheet. */
internal suspend fun performShare(activity: AppCompatActivity) {
    // An exception in rendering, writing or the URI lookup, including the "no banner" case,
    // becomes a null uri.
    val uri = try {
        val bitmap = constellationBanner(activity) ?: throw IllegalStateException("no banner")
        // The file name is fixed, so each share overwrites the previous cache file.
        val file = File(activity.cacheDir, "constellations.png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // cacheDir. Otherwise getUriForFile throws, and the failure lands in the catch below.
        FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
    } catch (e: Exception) {
        null
    }
    withContext(Dispatchers.Main) {
        if (uri == null) {
            ToastUtil.makeText(activity, R.string.toast_message_share_fail, Toast.LENGTH_SHORT).show()
            return@withContext
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app the user picks read the content URI, which it could not open without
            // this grant.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Passing a null title to createChooser leaves the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

/** Saves the banner to the gallery and tells the user how it went. */
internal suspend fun performDownload(activity: AppCompatActivity) {
    val saved = try {
        val bitmap = constellationBanner(activity)
        // saved is true only when the bitmap exists and saveImageToGallery returns a non-null
        // result. The && skips the save when there is no bitmap.
        bitmap != null && FileUtils.saveImageToGallery(activity.contentResolver, bitmap, "constellations", "constellations") != null
    } catch (e: Exception) {
        false
    }
    withContext(Dispatchers.Main) {
        // The same short toast reports both outcomes; only the string changes.
        val message = if (saved) R.string.toast_message_download_complete else R.string.toast_message_download_fail
        ToastUtil.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
