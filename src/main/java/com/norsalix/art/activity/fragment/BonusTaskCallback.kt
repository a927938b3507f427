/*
 * Handles the result of a paged task request for the bonus dialog. On success it picks one bonus
 * task, records its id so it is not offered again, shows its preview and wires the enter button.
 * An empty list, no eligible task or a failed request dismisses the dialog instead. The choice
 * reads and rewrites the string set stored under prefBonusTaskIdSet.
 */
package com.norsalix.art.activity.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.google.android.material.imageview.ShapeableImageView
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ViewUtils
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import com.norsalix.art.activity.fragment.BonusRewardDialog as BonusTaskDialog

class BonusTaskCallback(
    private val dialog: BonusTaskDialog,
    private val wallpaperPreview: ShapeableImageView,
    private val rootView: View,
    private val taskResource: PagedResult<PaintingTaskBriefList>,
    private val loadingView: View
) : Lambda<Unit>(1), (PagedResult<*>) -> Unit {

    override fun invoke(dq: PagedResult<*>) {
        dq.run {

            if (isSuccess()) {
                // A null data value, or one whose fullList is null or empty, takes the dismiss
                // branch below.
                val taskList = (dq.data as PaintingTaskBriefList?)?.fullList
                var bonusTask: PaintingTaskBrief? = null
                if (taskList.isNullOrEmpty()) {
                    Analytics.track(Analytics.CATEGORY, "Bounes_FailedShow")
                    dialog.dismissAllowingStateLoss()
                } else {
                    val sharedPreference = PrefUtils.getStringSet("prefBonusTaskIdSet")
                    // The first three bonus tasks go out in list order: with one id already
                    // stored, index 1 is picked, and getOrNull gives null when the list is too
                    // short.
                    if (sharedPreference.size < 3) {
                        val task = taskList.getOrNull(sharedPreference.size)
                        bonusTask = task
                    } else if (taskList.size > 3) {
                        val remainList = taskList.subList(3, taskList.size)
                        val dialog = taskResource
                        // Drops tasks already offered and tasks that taskResource currently lists
                        // in displayList, then picks one at random; an empty result yields null.
                        val result = remainList.filter { item ->
                            !sharedPreference.contains(item.id) && (dialog.data?.displayList?.find { it.id == item.id } == null)
                        }
                        val task = result.randomOrNull(Random)
                        bonusTask = task
                    }
                    if (bonusTask == null) {
                        Analytics.track(Analytics.CATEGORY, "Bounes_FailedShow")
                        dialog.dismissAllowingStateLoss()
                    } else {
                        // The id is stored before the preview loads, so it counts as offered even
                        // if the user never taps enter.
                        sharedPreference.add(bonusTask.id)
                        PrefUtils.putStringSet("prefBonusTaskIdSet", sharedPreference)
                        if (bonusTask.isWallPaper()) {
                            // Wallpaper previews get a fixed, centered 220 by 330 dp frame, and
                            // the parent, which must be a ViewGroup, gets 32 dp of padding above
                            // and below.
                            wallpaperPreview.layoutParams = FrameLayout.LayoutParams(
                                (DimensionUtils.dpToPx(220f)).toInt(),
                                (DimensionUtils.dpToPx(330f)).toInt()
                            ).apply {
                                this.gravity = Gravity.CENTER
                            }
                            (wallpaperPreview.parent as ViewGroup).setPadding(0, DimensionUtils.dpToPx(32f).toInt(), 0, DimensionUtils.dpToPx(32f).toInt())
                        }

                        Glide.with(dialog.requireContext())
                            .load(bonusTask.getPreview(false, false))
                            .addListener(PreviewLoadListener(dialog, loadingView))
                            .into(wallpaperPreview)
                        // This loadingView, found in rootView, goes to the click listener, while
                        // the preview listener above gets the constructor's loadingView.
                        val loadingView = rootView.findViewById<View>(R.id.loading)
                        val buttonEnter = rootView.findViewById<View>(R.id.tv_button)
                        buttonEnter?.let {
                            ViewUtils.setClickListener(it, BonusTaskClickListener(dialog, loadingView, bonusTask))
                        }
                    }
                }
            } else if (isFailure()) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
