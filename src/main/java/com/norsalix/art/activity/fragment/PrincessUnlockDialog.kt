/*
 * A dialog that needs a "task_id" argument and closes at once without one. It shows the unlocked
 * container with the "preview_url" image loaded by Glide, and logs a show event. Its button passes
 * the id to onUnlock and then closes.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics

/**
 * The picture the princess event's draw unlocked: its preview, and a button that hands its id
 * ("task_id") to [onUnlock] (to colour it) and closes.
 */
class PrincessUnlockDialog : BaseDialogFragment() {

    /**
     * A plain field, set by the caller after creation. When it is null, the button only closes the
     * dialog.
     */
    @JvmField
    var onUnlock: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_card_event_unlock_wallpaper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a task id the dialog closes before any view setup or analytics.
        val taskId = arguments?.getString("task_id") ?: run {
            dismissAllowingStateLoss()
            return
        }
        // The layout holds both a locked and an unlocked container; only the unlocked one is shown
        // here.
        view.findViewById<View>(R.id.cl_locked_container)?.visibility = View.GONE
        view.findViewById<View>(R.id.cl_unlocked_container)?.visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.iv_preview_unlocked)?.let { preview ->
            Glide.with(this).load(arguments?.getString("preview_url").orEmpty()).into(preview)
        }
        view.findViewById<View>(R.id.iv_button)?.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onUnlock?.invoke(taskId)
            dismissAllowingStateLoss()
        }
        // Logged each time the view is created, with the task id as "cardName".
        Analytics.logEvent(Bundle().apply { putString("cardName", taskId) }, "PrincessEvent_GetImageDialog_show")
    }
}
