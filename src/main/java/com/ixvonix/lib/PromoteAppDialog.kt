/*
 * Builds and owns a dialog that promotes another app. The constructor inflates one of two layouts
 * depending on the package name, then fills in the name, texts, download count or reward state and
 * the preview image. It wires the buttons and finally creates the dialog and logs its creation.
 * Clicks go through selfListener, which opens the app or its URL, may grant a one-time download
 * reward when the diversion-banner flag is on, and then forwards to the optional outside listener.
 * The reward is recorded per appId in preferences; that one key hides the gift view on later
 * openings and also blocks a second grant.
 */
package com.ixvonix.lib

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.RewardDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromoteAppDialog @JvmOverloads constructor(
    private val context: Context, name: String, downloadCount: Int, private val packageName: String?,
    imageUrl: String?, offlineText: String?, picsText: String?, private val type: String,
    private val downloads: Int = 0, private val appId: String = ""
) {
    /**
     * Stays null when DialogFactory returns none, so every use goes through a safe call.
     */
    private val dialog: Dialog?

    /** The dialog shown, null when it could not be made. */
    val alertDialog: Dialog? get() = dialog
    /**
     * Optional outside listener, called after the internal click handling has run.
     */
    var listener: ApkDialogListener? = null
    /**
     * Null when the inflated layout has no view with the gift tag; rewardText is likewise null
     * when the layout lacks that text view.
     */
    private val rewardView: View?
    private val rewardText: TextView?

    interface ApkDialogListener {
        fun onInstall()
        fun onClose()
    }

    private val selfListener: ApkDialogListener = object : ApkDialogListener {
        override fun onInstall() {
            val installed = UrlUtils.openPackageOrUrl(context, packageName)
            if (FeatureFlags.DIVERSION_BANNER_ENABLED.value) {
                AnalyticsTracker.logEvent(bundleOf("button" to "download"), "DiversionBanner_onClick")
                // A reward needs a true result from the open call, a positive downloads value and
                // no earlier grant for this appId; otherwise the dialog is dismissed at once. For
                // example, downloads = 50 with the key unset starts the reward, while downloads =
                // 0 dismisses the dialog.
                if (installed && downloads > 0 && !PrefUtils.getBoolean("prefDownloadSpecificApp_$appId", false)) {
                    // In the reward path the dialog stays open. After one second the gift view
                    // hides, the text changes, and a RewardDialog is shown only if the text view's
                    // context is a FragmentActivity.
                    CoroutineScopes.appScope().launch {
                        delay(1000)
                        rewardView?.visibility = View.GONE
                        rewardText?.text = context.getString(R.string.dialog_offline_apk_already_got_rewards)
                        ((rewardText?.context) as? FragmentActivity)?.supportFragmentManager?.let {
                            RewardDialog.Factory.newInstance(downloads, "", "")
                                    .show(it, "downloadApkRewardDialog")
                        }
                        // The key is written even when no activity was found, so the reward counts
                        // as given either way.
                        PrefUtils.putBoolean("prefDownloadSpecificApp_$appId", true)
                    }
                } else {
                    dialog?.dismiss()
                }
            } else {
                dialog?.dismiss()
            }
            // The outside listener is told of the click whether or not the dialog was dismissed.
            listener?.onInstall()
        }

        override fun onClose() {
            dialog?.dismiss()
            listener?.onClose()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    init {
        val view =
                if (packageName?.contains("com.free.puzzle.games.jigsaw.puzzles") == true) {
                    @Suppress("DEPRECATION")
                    LayoutInflater.from(context).inflate(R.layout.dialog_promote_app, null)
                } else {
                    @Suppress("DEPRECATION")
                    LayoutInflater.from(context).inflate(R.layout.dialog_offline_apk, null)
                }
        val preview = view.findViewById<ImageView>(R.id.iv_preview)
        val installBtn = view.findViewById<View>(R.id.btn_install)
        val closeBtn = view.findViewById<View>(R.id.iv_close)
        val nameTextView = view.findViewById<TextView>(R.id.tv_name)
        val offlineTextView = view.findViewById<TextView>(R.id.tv_offline)
        val picsTextView = view.findViewById<TextView>(R.id.tv_pics)
        // The gift view is looked up by tag, not id, using the string resource as the tag.
        rewardView = view.findViewWithTag<View>(context.getString(R.string.view_tag_lav_gift))
        rewardText = view.findViewById<TextView>(R.id.tv_install_text)
        nameTextView.text = name
        // With the flag on, an earlier reward hides the gift and swaps the install text. The
        // download count view is only touched when the flag is off.
        if (FeatureFlags.DIVERSION_BANNER_ENABLED.value) {
            if (PrefUtils.getBoolean("prefDownloadSpecificApp_$appId", false)) {
                rewardView?.visibility = View.GONE
                rewardText?.text = context.getString(R.string.dialog_offline_apk_already_got_rewards)
            }
            AnalyticsTracker.logEvent("DiversionBanner_show")
        } else {
            val downloadCountTextView = view.findViewById<TextView>(R.id.tv_download)
            downloadCountTextView.visibility = if (downloadCount > 0) View.VISIBLE else View.INVISIBLE
            // With downloadCount 12345, this gives "12.3K+ " in the default locale's number
            // format. A zero or negative count makes the view INVISIBLE, so it still takes up
            // space.
            downloadCountTextView.text =
                    context.getString(R.string.apk_dialog_downloads, "%.1fK+ ".format(downloadCount / 1000.0f))
        }
        // These views may be missing from one of the two layouts, and empty input keeps the
        // layout's own text.
        if (!offlineText.isNullOrEmpty() && offlineTextView != null) {
            offlineTextView.text = offlineText
        }
        if (!picsText.isNullOrEmpty() && picsTextView != null) {
            picsTextView.text = picsText
        }
        closeBtn.setOnClickListener {
            selfListener.onClose()
        }
        installBtn.setOnClickListener {
            selfListener.onInstall()
        }
        rewardView?.let {
            // Passes an orElse action that performs a click on the install button.
            ViewHelper.attachClickHandler(it, orElse = { installBtn.performClick() })
        }
        // Glide starts loading only when ActivityChecks reports the context as active.
        if (ActivityChecks.isActive(context)) {
            @Suppress("DEPRECATION")
            Glide.with(context).load(imageUrl).into(preview)
        }
        // Assigned last; the click handlers read dialog only when clicked, after init has
        // finished.
        dialog = DialogFactory.create(context)
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        AnalyticsTracker.logEvent(
                bundleOf("type" to type, "app" to packageName),
                "AppTransfer_Dialog_onCreate"
        )
    }
}
