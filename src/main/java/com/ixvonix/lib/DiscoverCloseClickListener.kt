/*
 * Closes the finish page's discover popup through the shared popup close behaviour, then logs one
 * analytics event for that close.
 */
package com.ixvonix.lib

import android.view.View

/** The close button of the finish page's discover popup: it slides up to [offset], hides and is logged. */
class DiscoverCloseClickListener(popup: View, offset: Float) : PopupCloseClickListener(popup, offset) {
    override fun onClick(v: View?) {
        super.onClick(v)
        AnalyticsTracker.logEvent("TaskFinish_DailyPopup_Close_onClick")
    }
}
