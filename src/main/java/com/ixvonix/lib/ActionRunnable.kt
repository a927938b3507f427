/*
 * Runs one deferred piece of work, chosen by an integer code, against a single target object, so
 * that one Runnable type can serve many unrelated call sites. The constructor stores the target
 * and the code. run() switches on the code, casts the target to the type that branch expects, and
 * then either calls a static helper or changes that object's views, animations or data. Instances
 * share no state with each other. Some branches read app-wide singletons such as
 * AppContextProvider, AppServices, AppConfig and FeatureFlags. Several branches measure views by
 * their current height or width, so their results depend on layout having already happened.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.color.by.numbers.coloring.events.R
import com.mobilefuse.sdk.AdRendererContainer
import com.mobilefuse.sdk.internal.IntervalTaskRunner
import com.mobilefuse.sdk.mraid.MraidAdRendererContainer
import com.mobilefuse.sdk.omid.viewtree.ViewTreeInspector
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.CoinBonusActivity
import com.norsalix.art.activity.DialogStylePromotionActivity
import com.norsalix.art.activity.HalloweenPromotionStoreActivity
import com.norsalix.art.activity.HintsStoreActivity
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.TaskFinishGreetActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog
import com.norsalix.art.activity.fragment.DailyBadgeFragment
import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.activity.fragment.HighlightImageFragment
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.RewardUnlockDialog
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.GalleryRecyclerView
import com.norsalix.art.view.ModuleListAdapter
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker
import com.smaato.sdk.rewarded.view.RewardedAdDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.ixvonix.lib.DimensionUtils as DisplayUtils
import com.ixvonix.lib.DimensionUtils

/**
 * Runs one deferred task picked by the integer action code. The target must be the type that code
 * casts to, or run() throws ClassCastException. Any code outside 0..29, negatives included, takes
 * the else branch and casts to RewardedAdDelegate.
 */
class ActionRunnable(val target: Any, val action: Int) : Runnable {
    /**
     * All work runs on the calling thread. The exceptions are code 5 and parts of code 21, which
     * launch coroutines and return before those finish. A wrong target type throws out of run()
     * from the cast.
     */
    override fun run() {
        // The action code selects which deferred task runs against the target.
        when (action) {
            // Codes 0 to 3 only cast the target and pass it to a static helper on its own class.
            // This branch does nothing else.
            0 -> AdRendererContainer.a(target as AdRendererContainer)
            1 -> IntervalTaskRunner.a(target as IntervalTaskRunner)
            2 -> MraidAdRendererContainer.d(target as MraidAdRendererContainer)
            3 -> ViewTreeInspector.a(target as ViewTreeInspector)
            4 -> {
                // A target that is not a String throws here before any toast is built.
                val message = target as String
                // With no context, the toast is skipped and nothing is logged.
                val context: Context? = AppContextProvider.get()
                if (context != null) {
                    Toast(context).run {
                        val inflater =
                            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val res = context.resources
                        // The layout is looked up by name in the platform package at runtime. If
                        // it is absent, getIdentifier returns 0 and inflate throws
                        // Resources.NotFoundException.
                        val view = inflater.inflate(
                            res.getIdentifier(
                                "transient_notification",
                                "layout", "android"
                            ),
                            null
                        )
                        // A lookup that returns 0 makes findViewById return null, and the !! then
                        // throws a NullPointerException.
                        val tv: TextView = view.findViewById<TextView>(
                            res.getIdentifier("message", "id", "android")
                        )!!
                        tv.text = message
                        // Toasts with a custom view are deprecated, and from Android 11 the
                        // platform does not show them while the app is in the background.
                        this.view = view
                        duration = Toast.LENGTH_SHORT
                        show()
                        // The message is logged only after show() has been called, so nothing is
                        // logged when there is no context.
                        Log.d("AdIdToaster", message)
                    }
                }
            }

            5 -> {
                (target as PaintingApplication).apply {
                    // The scope has no dispatcher, so waitInit runs on Dispatchers.Default. The
                    // Job is not stored anywhere, so nothing in this class can cancel it.
                    CoroutineScope(Job()).launch {
                        waitInit()
                    }
                }
            }

            6 -> {
                (target as CoinBonusActivity).apply {
                    closeBonus()
                }
            }

            7 -> {
                (target as DialogStylePromotionActivity).apply {
                    // The gradient runs from the top of the title (y = 0) to its current height.
                    // Because positions are null, the two colours are spread evenly, and CLAMP
                    // extends the end colours past that range. For example, with a height of 120
                    // px the start colour sits at y = 0, the end colour at y = 120, and the mix at
                    // y = 60.
                    val mScale: Shader = LinearGradient(
                        0.0f,
                        0.0f,
                        0.0f,
                        tvTopTitle.height.toFloat(),
                        intArrayOf(
                            ContextCompat.getColor(
                                this@apply,
                                R.color.dialog_promotion_title_start
                            ),
                            ContextCompat.getColor(
                                this@apply,
                                R.color.dialog_promotion_title_end
                            )
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    tvTopTitle.paint.shader = mScale
                    // Changing the paint's shader does not schedule a redraw, so the text keeps
                    // its old look until it is invalidated.
                    tvTopTitle.invalidate()
                }
            }

            8 -> {
                (target as GalleryRecyclerView).setDefaultPosition(2)
            }

            9 -> {
                (target as HintsStoreActivity).apply {
                    // A width of 0 means the view is unmeasured or empty, so it is hidden at once
                    // rather than faded.
                    if (rewardNotifyView.width == 0) {
                        rewardNotifyView.visibility = View.GONE
                    } else {
                        // With a single value, the animator fades from the current alpha down to
                        // 0. The fade lasts 500 ms, is linear and runs once. Afterwards the view
                        // is still VISIBLE and keeps its layout space.
                        val holder = PropertyValuesHolder.ofFloat(
                            View.ALPHA,
                            0.0f
                        )
                        ObjectAnimator.ofPropertyValuesHolder(rewardNotifyView, holder).apply {
                            repeatCount = 0
                            duration = 500
                            interpolator = LinearInterpolator()
                            start()
                        }
                    }
                }
            }

            10 -> {
                (target as ModuleDetailActivity).apply {
                    // Codes 10 and 12 do the same thing on two activity types: hide the view, then
                    // call its c().
                    collectAnimation.visibility = View.GONE
                    collectAnimation.c()
                }
            }

            11 -> {
                (target as TaskFinishGreetActivity).apply {
                    finish()
                }
            }

            12 -> {
                (target as ThemeDetailActivity).apply {
                    collectAnimation.visibility = View.GONE
                    collectAnimation.c()
                }
            }

            13 -> {
                (target as BadgeQuestDetailDialog).apply {
                    // Dismisses even after the host has saved its state, where a plain dismiss()
                    // would throw.
                    dismissAllowingStateLoss()
                }
            }

            14 -> {
                (target as EventFragment).apply {
                    // Selects the second page. It does nothing if the pager is null.
                    recommendPager?.currentItem = 1
                }
            }

            15 -> {
                (target as HighlightImageFragment).apply {
                    longPressHintLayout.let {
                        // Reads x and y from anchor[0] and anchor[1], so anchor needs at least two
                        // entries. The layout is made visible only after it has been positioned.
                        positionLongPressHint(anchor[0].toFloat(), anchor[1].toFloat(), it)
                    }
                    longPressHintLayout.visibility = View.VISIBLE
                }
            }

            16 -> {
                (target as AppCompatTextView).apply {
                    // This is the same vertical gradient as code 7, but with fixed colours and
                    // spanning this text view's own height.
                    val textShader: Shader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        height.toFloat(),
                        intArrayOf(
                            Color.parseColor("#FFEAEA"),
                            Color.parseColor("#FF6D5D")
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    paint.setShader(textShader)
                    invalidate()
                }
            }

            17 -> {
                (target as DailyBadgeFragment).apply {
                    binding.longPressHintLayout.visibility = View.GONE
                }
            }

            18 -> {
                (target as LibraryFragment).apply {
                    rewardNotifyView.visibility = View.GONE
                }
            }

            19 -> {
                (target as PaintingTaskListFragment).apply {
                    // It refreshes only when the view model exists.
                    viewModel?.refresh()
                }
            }

            20 -> {
                (target as RewardUnlockDialog).run {
                    // If the button or its layout params are missing, the branch leaves without
                    // any change.
                    val top = watchAdButton?.layoutParams?.height ?: return@run
                    watchAdButton?.layoutParams?.apply {
                        // Takes off the rounded value of DimensionUtils.dpToPx(10). If that value
                        // is 27.5, roundToInt gives 28, so a height of 150 becomes 122. Each run
                        // shrinks the button again.
                        height = top - DimensionUtils.dpToPx(10.0f).roundToInt()
                    }
                    // Editing layout params in place does not trigger a new layout pass on its
                    // own.
                    watchAdButton?.requestLayout()
                }
            }

            21 -> {
                (target as TaskDetailDialogFragment).run {
                    // If either the activity or the task is null, the whole branch is skipped,
                    // including every visibility change below.
                    val activity = activity ?: return@run
                    val task = task ?: return@run
                    val isDone = task.executeStatus === ExecuteStatus.Done
                    // The local image depends on the status. Processing uses the preview path,
                    // falling back to the contour path when the preview path is empty or the file
                    // is missing. None uses the contour path. Every other status, Done included,
                    // gets null.
                    val imageUrl: String? = when (task.executeStatus) {
                        ExecuteStatus.Processing -> {
                            var url =
                                PaintingTask.getPreviewPath(activity, task.id)
                            if (TextUtils.isEmpty(url) || !FileUtils.fileExists(url)) {
                                url =
                                    PaintingTask.getContourImagePath(activity, task.id)
                            }
                            url
                        }

                        ExecuteStatus.None -> {
                            PaintingTask.getContourImagePath(activity, task.id)
                        }

                        else -> {
                            null
                        }
                    }
                    // There are three outcomes. A finished task loads its preview on the IO
                    // dispatcher. Otherwise, an existing local file is shown directly. Failing
                    // both, the task brief's preview is used.
                    if (isDone) {
                        CoroutineScope(Job()).launch(Dispatchers.IO) {
                            showFinishedPreview(task, activity)
                        }
                    } else if (imageUrl != null && !TextUtils.isEmpty(
                            imageUrl
                        ) && FileUtils.fileExists(imageUrl)
                    ) {
                        // Check if Activity is valid before calling Glide
                        if (ActivityChecks.isValid(activity)) {
                            // Both caches are off, so every load reads the file again. This means
                            // a file rewritten at the same path shows its new content.
                            Glide.with(activity).load(imageUrl).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(ivPreviewAnimation)
                        }
                        // Loading is hidden even when the activity check skipped the Glide call.
                        hideLoading()
                    } else {
                        var taskBrief: PaintingTaskBrief? = null
                        // When no brief is found, taskBrief stays null, nothing is loaded, and
                        // loading is still hidden below.
                        AppServices.taskStore.getTaskBrief(task.id).run {
                            taskBrief = this
                        }
                        taskBrief?.apply {
                            // Check if Activity is valid before calling Glide
                            if (ActivityChecks.isValid(activity)) {
                                Glide.with(activity).load(this.getPreview(false, true)).centerCrop()
                                    .into(ivPreviewAnimation)
                            }
                        }
                        hideLoading()
                    }
                    // The actions for finished work are shown only when the task is Done.
                    downloadIcon?.visibility = if (isDone) View.VISIBLE else View.GONE
                    tvDownloadImage.visibility = if (isDone) View.VISIBLE else View.GONE
                    shareIcon?.visibility = if (isDone) View.VISIBLE else View.GONE
                    shareText?.visibility = if (isDone) View.VISIBLE else View.GONE
                    wallpaperIcon?.visibility = if (isDone) View.VISIBLE else View.GONE
                    wallpaperText?.visibility = if (isDone) View.VISIBLE else View.GONE

                    downloadVideoIcon?.visibility = if (isDone) View.VISIBLE else View.GONE
                    tvDownloadVideo.visibility =
                        if (isDone) View.VISIBLE else View.GONE

                    // Restart and delete are shown whatever the status.
                    restartIcon?.visibility = View.VISIBLE
                    tvRestart.visibility = View.VISIBLE
                    deleteIcon?.visibility = View.VISIBLE
                    tvDelete.visibility = View.VISIBLE

                    // For wallpaper tasks on screens that are not large, the bottom margin is 170
                    // dp when done and 214 dp otherwise. The cast throws if the params are not
                    // MarginLayoutParams.
                    if (isWallpaperTask() && !FeatureFlags.isLargeScreen()) {
                        tvRestart.layoutParams.also {
                            val layoutParams = it as ViewGroup.MarginLayoutParams
                            layoutParams.bottomMargin =
                                DimensionUtils.dpToPx(if (isDone) 170.0f else 214.0f).roundToInt()
                            tvRestart.layoutParams = layoutParams
                        }
                    }
                    // The first matching rule wins. For example, take a task that is done, has no
                    // pendingRefresh, has enableWaterMarkAD off and the watermark flag on, is not
                    // a wallpaper task, and has removeWaterMark false: it gets VISIBLE. INVISIBLE
                    // hides the mark but keeps its space, while GONE frees the space.
                    ivWaterMark.visibility =
                        if (isDone && !pendingRefresh) {
                            if (AppConfig.enableWaterMarkAD) {
                                if (removeWaterMark) View.GONE else View.VISIBLE
                            } else if (FeatureFlags.isWaterMarkEnabled() && !isWallpaperTask()) {
                                if (removeWaterMark) View.GONE else View.VISIBLE
                            } else if (!FeatureFlags.isSubscriptionEnabled() || isWallpaperTask()) {
                                View.GONE
                            } else if (removeWaterMark || subscribed || billingSubscribed) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        } else View.GONE

                    // This repeats some of the settings above. On low-memory devices, the
                    // watermark choice made above is replaced by a rule based only on premium
                    // status and removeWaterMark.
                    if (isDone) {
                        shareIcon?.visibility = View.VISIBLE
                        shareText?.visibility = View.VISIBLE
                        shareLayout?.visibility = View.VISIBLE
                        downloadIcon?.visibility = View.VISIBLE
                        tvDownloadImage.visibility = View.VISIBLE
                        if (isWallpaperTask()) {
                            wallpaperIcon?.visibility = View.VISIBLE
                            wallpaperText?.visibility = View.VISIBLE
                        }
                        if (PaintingApplication.isLowMemoryDevice) {
                            if (FeatureFlags.isSubscriptionEnabled()) {
                                tagLabel?.visibility = View.VISIBLE
                            }
                            if (!billingViewModel.isPremium() && !removeWaterMark) {
                                ivWaterMark.visibility = View.VISIBLE
                            } else {
                                ivWaterMark.visibility = View.GONE
                            }
                        }
                        tagLabel?.let {
                            this@run.task!!
                            it.setImageResource(0)
                        }
                        // The watermark refresh starts on the IO dispatcher after all of the
                        // visibility settings above are done.
                        CoroutineScope(Job()).launch(Dispatchers.IO) { refreshWatermark() }
                    } else {
                        // Continue is shown only for work that is not finished.
                        tvContinue.visibility = View.VISIBLE
                        // The top margin is 79 dp with a tall header and 43 dp otherwise. Because
                        // of the as? cast, params of another type keep their margins but are still
                        // assigned back.
                        if ((AppConfig.fullscreenDetailDialog && !isWallpaperTask() && !FeatureFlags.isLargeScreen())) {
                            tvRestart.layoutParams.also {
                                if (FeatureFlags.hasTallHeader()) {
                                    (it as? ConstraintLayout.LayoutParams)?.setMargins(
                                        0,
                                        DisplayUtils.dpToPx(79.0f).toInt(),
                                        0,
                                        0
                                    )
                                } else {
                                    (it as? ConstraintLayout.LayoutParams)?.setMargins(
                                        0,
                                        DisplayUtils.dpToPx(43.0f).toInt(),
                                        0,
                                        0
                                    )
                                }
                                tvRestart.layoutParams = it
                            }
                        }
                    }

                    // This runs for every status once visibility has been set. If getWindowSuffix
                    // returns "X", the event name is "MyWorksX_show".
                    updateDownloadButtons()
                    AnalyticsTracker.logEvent(
                        StringBuilder("MyWorks").append(getWindowSuffix()).append("_show").toString()
                    )
                }
            }

            22 -> {
                (target as AnimatorHolder).run {
                    // A paused holder does not start, and nothing here retries it later.
                    if (!paused) {
                        animator.start()
                    }
                }
            }

            23 -> {
                (target as ModuleListAdapter.ViewHolder).run {
                    update()
                }
            }

            24 -> {
                (target as RecyclerView).run {
                    // It rebinds every item, and does nothing when no adapter is set.
                    adapter?.notifyDataSetChanged()
                }
            }

            // Codes 25 to 27 each pass the cast target to a static helper on its own class.
            25 -> POBCrashAnalytics.POBCrashReporterListenerImpl.c(target as POBCrashAnalytics.POBCrashReporterListenerImpl)
            26 -> VersionBasedDnsResourceCache.c(target as VersionBasedDnsResourceCache)
            27 -> ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            28 -> OMVideoViewabilityTracker.a(target as View)
            // Here the target only has to be a View, which is handed to the helper.
            29 -> {
                (target as HalloweenPromotionStoreActivity).apply {
                    // The same top-to-bottom title gradient as code 7, over the laid-out title.
                    tvTopTitle.paint.shader = LinearGradient(
                        0.0f,
                        0.0f,
                        0.0f,
                        tvTopTitle.height.toFloat(),
                        intArrayOf(
                            ContextCompat.getColor(this@apply, R.color.dialog_promotion_title_start),
                            ContextCompat.getColor(this@apply, R.color.dialog_promotion_title_end),
                        ),
                        null,
                        Shader.TileMode.CLAMP,
                    )
                    // The redraw is needed for the same reason as in code 7.
                    tvTopTitle.invalidate()
                }
            }
            else -> {
                // Every code outside 0..29 arrives here.
                RewardedAdDelegate.l(target as RewardedAdDelegate)
            }
        }
    }
}
