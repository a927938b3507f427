/*
 * Saves the list-key field to preferences after every edit. The two earlier callbacks do nothing.
 */
package com.ixvonix.lib

import android.text.Editable
import android.text.TextWatcher
import com.norsalix.art.activity.DeveloperActivity

/** The list-key field of the developer screen: each edit is stored as "fb_list_key". */
class DeveloperListKeyWatcher(private val activity: DeveloperActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string, so a cleared field still overwrites the
        // saved key.
        PrefUtils.putString(activity, "fb_list_key", s?.toString() ?: "")
    }
}
