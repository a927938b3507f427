/*
 * Opens the item's transferUrl with a VIEW intent through the adapter's context. A null or blank
 * link does nothing, and a failed start is reported, not thrown.
 */
package com.ixvonix.lib

import android.content.Intent
import android.net.Uri
import android.view.View
import com.norsalix.art.model.PaintingTaskBrief

/** A tap on an app-transfer item opens the app's link (the item's transferUrl). */
class TransferClick(
    private val adapter: PagingAdapterBase,
    private val task: PaintingTaskBrief,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = task.transferUrl
        if (url.isNullOrBlank()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets the adapter's context start the activity even when that context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            adapter.context.startActivity(intent)
        } catch (e: Exception) {
            CrashReporter.report(e)
        }
    }
}
