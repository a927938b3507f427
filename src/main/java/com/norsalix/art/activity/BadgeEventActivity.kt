/*
 * Loads the badge event named by the intent's id, then binds its poster and up to six pictures
 * into fixed views. The download and share buttons work on the poster off the main thread. The
 * loading view stays up until the fetch result arrives. A missing id, missing data or a fetch
 * error closes the screen. The unlocked tasks and the badge info arrive through observed LiveData
 * and are kept in fields for the click handlers. renderController is active only while the screen
 * is resumed and is released when the screen is destroyed.
 */
package com.norsalix.art.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AnimationCoordinator
import com.ixvonix.lib.ClickActionListener
import com.ixvonix.lib.ClickDispatcher4
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.EventRepository
import com.ixvonix.lib.FileProviderUtils
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.UnlockViewModel
import com.norsalix.art.activity.fragment.BadgeEventDialog
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.BadgeEventTaskView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The badge event screen: the event's pictures (colouring them all earns its badge), the badge
 * poster to download or share, and the guide shown on the first visit. The first picture opens
 * freely; the others open once unlocked, by a rewarded ad (renderController) or the ad-free
 * purchase.
 */
class BadgeEventActivity : BaseActivity() {

    companion object BadgeEventNavigator {
        const val INIT_TRIGGER = 0
        const val DEFAULT_INDEX = 0
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_FROM = "extra_from"

        @JvmStatic
        fun createIntent(context: Context, event: EventItem, from: String): Intent =
            Intent(context, BadgeEventActivity::class.java)
                .putExtra(EXTRA_ID, event.id)
                .putExtra(EXTRA_FROM, from)

        /** Shares the badge poster through the system's share sheet; without one the user is told. */
        @JvmStatic
        suspend fun shareBadge(activity: FragmentActivity, url: String?) {
            // The poster is fetched through Glide on the IO dispatcher. Any failure, including a
            // null url, ends as a null uri.
            val uri = withContext(Dispatchers.IO) {
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs inside
                    // the IO context.
                    val source = Glide.with(activity).asFile().load(url ?: throw IllegalStateException("no poster")).submit().get()
                    // The file has a fixed name in the cache directory and is overwritten each
                    // time, so only the latest shared poster is kept.
                    val file = File(activity.cacheDir, "badge_poster.png")
                    source.copyTo(file, overwrite = true)
                    // The file is exposed as a content uri under the app's FileProvider authority,
                    // so the receiving app can open it.
                    FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
                } catch (e: Exception) {
                    null
                }
            }
            if (uri == null) {
                ToastUtil.makeText(activity, R.string.toast_message_share_fail, Toast.LENGTH_SHORT).show()
                return
            }
            val intent = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null title leaves the chooser's title to the system.
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    lateinit var billingViewModel: RemoveAdsViewModel
    lateinit var loadingView: View
    lateinit var ivPoster: AppCompatImageView

    @JvmField var badgeInfo: BadgeEventInfo? = null
    /**
     * Ids of pictures being opened; openTask skips any id in this set. A LinkedHashSet keeps the
     * order in which ids were added.
     */
    @JvmField val processingTaskIds: MutableSet<String> = LinkedHashSet()
    /**
     * The UnlockViewModel observer replaces this list whole; it stays empty until the first
     * emission.
     */
    @JvmField var unlockTasks: List<@JvmSuppressWildcards UnlockTaskInfo> = ArrayList()

    /** The rewarded ad that unlocks a picture. */
    @JvmField val renderController = AnimationCoordinator("reward_badge_event")

    private val taskClickListener = ClickDispatcher4(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_event)
        // Without an event id there is nothing to load. The screen closes before any view model or
        // view is set up, and the lateinit fields stay unset.
        val id = intent?.getStringExtra(EXTRA_ID)
        if (id == null) {
            finish()
            return
        }
        billingViewModel = ViewModelProvider(this).get(RemoveAdsViewModel::class.java)
        // The non-null assertions throw at once if the layout lacks these views.
        loadingView = findViewById(R.id.loading)!!
        ivPoster = findViewById(R.id.iv_poster)!!
        findViewById<View>(R.id.iv_close)?.setOnClickListener(CloseClickListener(this, 5))

        ViewModelProvider(this).get(UnlockViewModel::class.java).getUnlockedTasks().observe(this) { unlockTasks = it }

        // The loading view is shown before the fetch starts. Only a success hides it, because an
        // error finishes the screen.
        loadingView.visibility = View.VISIBLE
        EventRepository.fetchBadge(id).observe(this) { result ->
            when (result.status) {
                LoadState.SUCCESS -> {
                    hideLoading()
                    // A success without data also closes the screen; return@observe leaves only
                    // this callback.
                    val info = result.data ?: run {
                        finish()
                        return@observe
                    }
                    badgeInfo = info
                    bind(info)
                    // The show event is logged only when the opener passed a source.
                    intent.getStringExtra(EXTRA_FROM)?.let { from ->
                        Analytics.logEvent(Bundle().apply {
                            putString("from", from)
                            putString("eventKey", info.id)
                        }, "BadgeEvent_show")
                    }
                }
                LoadState.ERROR -> {
                    ToastUtil.makeText(this, R.string.toast_message_failed_to_fetch_picture, Toast.LENGTH_LONG).show()
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun bind(info: BadgeEventInfo) {
        info.badgeImgPoster?.let { ImageLoader.load(ivPoster, it, null) }
        // Pictures past the sixth get no view from getTaskView and are skipped without notice.
        info.resList.forEachIndexed { index, brief ->
            getTaskView(index)?.apply {
                setTask(brief)
                setOnClickListener(taskClickListener)
            }
        }
        findViewById<View>(R.id.tv_download)?.setOnClickListener(ClickActionListener(1, this, info))
        findViewById<View>(R.id.tv_share)?.setOnClickListener {
            // The coroutine runs in lifecycleScope, so it is cancelled if the screen is destroyed
            // before it ends.
            lifecycleScope.launch { BadgeImageCoroutine(info) }
        }
        // The guide records itself as shown, so it appears once per event.
        if (!info.badgeEventSaveInfo.shownGuideDialog) {
            BadgeEventDialog.BadgeEventDialogFactory.newGuideDialog(info.id).show(supportFragmentManager, "badge_event_guide")
        }
    }

    /** The picture views by position; positions past the sixth have none. */
    fun getTaskView(index: Int): BadgeEventTaskView? {
        val id = when (index) {
            0 -> R.id.badge_task_1
            1 -> R.id.badge_task_2
            2 -> R.id.badge_task_3
            3 -> R.id.badge_task_4
            4 -> R.id.badge_task_5
            5 -> R.id.badge_task_6
            else -> return null
        }
        return findViewById(id)
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /** Opens the picture to colour, unless it is already being opened. */
    fun openTask(brief: PaintingTaskBrief) {
        if (brief.id in processingTaskIds) return
        startActivity(PaintingTaskActivity.createIntent(this, brief, "badge_event"))
    }

    /** Saves the badge poster to the gallery and tells the user how it went. */
    suspend fun downloadBadgePoster(url: String) {
        val saved = withContext(Dispatchers.IO) {
            try {
                // The poster is decoded as a bitmap, blocking on the IO dispatcher.
                val bitmap: Bitmap = Glide.with(this@BadgeEventActivity).asBitmap().load(url).submit().get()
                // A save counts as done when saveImageToGallery returns non-null; any exception
                // counts as a failure.
                FileUtils.saveImageToGallery(contentResolver, bitmap, "badge", "badge") != null
            } catch (e: Exception) {
                false
            }
        }
        val message = if (saved) R.string.toast_message_download_complete else R.string.toast_message_download_fail
        // After withContext the code is back on the caller's dispatcher, so the toast is shown
        // from the main thread when the caller runs there.
        ToastUtil.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // renderController is marked active only between onResume and onPause.
        renderController.active = true
    }

    override fun onPause() {
        super.onPause()
        renderController.active = false
    }

    override fun onDestroy() {
        super.onDestroy()
        renderController.release()
    }
}
