package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.ViewModel
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** Whether the event page is locked: while it is, the page takes no taps. */
class EventLockViewModel : ViewModel() {
    /** Locked while the remote config's "event_lock_enable" is on (off by default). */
    fun isEventLocked(context: Context): Boolean =
        FirebaseRemoteConfigManager.getInstance(context).getBoolean("event_lock_enable", false)
}
