package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment

/** "Share the picture only" in the share-card dialog ([kind] 12): the listener shares the picture itself and the dialog closes. */
class ShareTaskClickListener(private val fragment: ShareGreetTaskDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsTracker.logEvent(BundleUtils.of("button", "share pictures only"), "ShareCard_Page_onClick")
        fragment.sharePictureOnly()
    }
}
