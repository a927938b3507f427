/*
 * Handles the renderer's result for one painted section of the painting activity, using state kept
 * on that activity. A result that is not prepared only hides the reveal view. A prepared one
 * reveals or hides it and may post a wave from the touch point. It then runs the section-done and
 * bucket-done actions, holding the bucket one back behind a color-done animation when the section
 * was the last unexecuted one of the active group. When the task reports Done, it resets zoom,
 * starts a background job for the task id, sets result flags, and shows the finished image or
 * posts a delayed runnable.
 */
package com.norsalix.art.activity

import android.graphics.Rect
import android.view.View
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvonix.lib.AnimationColorCallback
import com.ixvonix.lib.BucketHelper
import com.ixvonix.lib.BuildersKt
import com.ixvonix.lib.CollectionUtils
import com.ixvonix.lib.ColorCallback
import com.ixvonix.lib.ColorDoneListener
import com.ixvonix.lib.CoroutineDispatchers
import com.ixvonix.lib.CoroutineScopes
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.Logger2
import com.ixvonix.lib.PackRenderer
import com.ixvonix.lib.PaintingSection
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.RunnableAction
import com.ixvonix.lib.SingleCallbackObserver
import com.ixvonix.lib.SwitchRunnable2
import com.ixvonix.lib.TaskIdSource
import com.ixvonix.lib.ValueCallbackAdapter
import com.ixvonix.lib.WaveRunnable
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers

class SectionResultCallback(private val activity: PaintingTaskActivity) : PackRenderer.PackCallback {
    override fun onResult(prepared: Boolean, task: PaintingSection?) {
        Logger2.i("PaintingTaskActivity", "onResult: $prepared")
        if (prepared) {
            // skipReveal picks hide over reveal, and it also suppresses the wave below.
            if (!activity.skipReveal) {
                activity.ivSectionReveal.reveal()
            } else {
                activity.ivSectionReveal.hide()
            }

            // Spread the wave effect from the touched point while a bucket fill is pending
            if (!activity.skipReveal && activity.waitingForBucket &&
                BucketHelper.shouldAutoPaint(activity, activity.bucketInfo.alreadyUseBucket)
            ) {
                // Cleared first so that only the first prepared result after a bucket tap posts a
                // wave.
                activity.waitingForBucket = false
                val clickPoint = activity.taskView.touchPoint
                // The color comes from the first section group whose list contains this section;
                // with no match, or no task, no wave is posted.
                val groupColor = activity.task?.let { pt ->
                    pt.sectionGroupSet?.firstOrNull { group ->
                        group.sectionList?.contains(task) == true
                    }?.color
                }
                if (groupColor != null) {
                    val startTime = System.currentTimeMillis()
                    activity.waveProgress.post(WaveRunnable(activity, Rect(), clickPoint, groupColor, startTime))
                }
            }

            // Both actions are built once. When the section is null, or the activity task is
            // non-null, doneTaskAction runs at once and doneAction runs either at once or 500 ms
            // later.
            val doneTaskAction = SectionDoneAction(task, activity)
            val doneAction = BucketDoneAction(activity, this)
            // A null section skips the group check and finishes at once.
            if (task == null) {
                doneTaskAction.invoke()
                doneAction.invoke()
            } else {
                activity.task?.let { currentTask ->
                    val groupId = currentTask.activatedGroup
                    val notExecutedSectionList = currentTask.getGroupNotExecutedSectionList(groupId)
                    // Example: a not-executed list holding only this section means the group is
                    // now complete; two entries, or one entry with another id, take the plain
                    // path.
                    if (notExecutedSectionList.size == 1 && notExecutedSectionList[0].id == task.id) {
                        // last section of the group finished
                        val colorDoneView = activity.colorDoneView
                        if (colorDoneView != null) {
                            // Row index of the active group; a view holder is found only when that
                            // row is currently laid out, and otherwise both actions run at once.
                            val index = CollectionUtils.toList(currentTask.groupList).indexOfFirst { it.id == groupId }
                            val location = IntArray(2)
                            val viewHolder =
                                activity.rvGroupIdList.findViewHolderForLayoutPosition(index)
                            if (viewHolder != null) {
                                val view = viewHolder.itemView
                                view.getLocationInWindow(location)
                                val groupColor = currentTask.getSectionGroupById(groupId)?.color
                                if (groupColor != null) {
                                    // Aligns the animation with the row's window x, 1 dp to the
                                    // left; for example, a row at 120 px with 1 dp = 3 px gives
                                    // 117.
                                    colorDoneView.translationX = location[0] - DimensionUtils.dpToPx(1f)
                                    doneTaskAction.invoke()

                                    val callback = doneAction
                                    // Earlier listeners are dropped so that repeated group
                                    // completions do not stack them.
                                    colorDoneView.removeAllAnimatorListeners()
                                    colorDoneView.addValueCallback(
                                        KeyPath("color_done"),
                                        LottieProperty.COLOR_FILTER,
                                        ValueCallbackAdapter(ColorCallback(groupColor))
                                    )
                                    colorDoneView.addValueCallback(
                                        KeyPath("animations"),
                                        LottieProperty.COLOR_FILTER,
                                        ValueCallbackAdapter(AnimationColorCallback(groupColor, 0))
                                    )

                                    colorDoneView.addAnimatorListener(ColorDoneListener(colorDoneView))
                                    // doneAction waits 500 ms while the animation plays, instead
                                    // of running now.
                                    colorDoneView.postDelayed(RunnableAction(1, callback), 500)
                                    colorDoneView.setVisibility(View.VISIBLE)
                                    colorDoneView.playAnimation()

                                    // Marks the finished group as selected and rebinds every row.
                                    activity.groupIdAdapter.selectedGroupId = groupId
                                    activity.groupIdAdapter.notifyDataSetChanged()
                                } else {
                                    doneTaskAction.invoke()
                                    doneAction.invoke()
                                }
                            } else {
                                doneTaskAction.invoke()
                                doneAction.invoke()
                            }
                        } else {
                            doneTaskAction.invoke()
                            doneAction.invoke()
                        }
                    } else {
                        doneTaskAction.invoke()
                        doneAction.invoke()
                    }
                }
            }

            // With the developer flag on, executeAllSection runs before the Done check below.
            if (DeveloperActivity.fastFinishEnabled) {
                activity.task?.executeAllSection()
            }
            if (activity.task?.executeStatus == ExecuteStatus.Done) {
                // A null id returns from onResult and skips everything after it, including the
                // vibration.
                val completedTaskId = activity.task?.id ?: return
                // The saved scale is set back to the initial state before the reset button's click
                // handler runs.
                activity.savedScaleState = activity.initialScaleState
                activity.ivResetScale.performClick()

                // The task-id source runs on the io scheduler, and its result is delivered on the
                // main thread.
                SingleObserveOn(
                    SingleCreate(TaskIdSource(completedTaskId)).subscribeOn(Schedulers.io()),
                    AndroidSchedulers.mainThread()
                ).subscribe(SingleCallbackObserver(null))

                activity.task?.let { task ->
                    activity.isAwaitingResult = true
                    activity.isRewardPending = true

                    // Task type 0 shows the save view and loads the finished image; any other type
                    // posts SwitchRunnable2 after 500 ms.
                    if (activity.getTaskType(completedTaskId) == 0) {
                        activity.ivSave.visibility = View.VISIBLE
                        if (task.type == 1) {
                            val finishedImagePath = PaintingTask.getFinishedImagePath(activity, completedTaskId)
                            // Memory and disk caches are skipped, so the file at the finished path
                            // is read anew each time.
                            Glide.with(activity.applicationContext)
                                .load(finishedImagePath)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .addListener(FinishedImageListener(activity, task, completedTaskId))
                                .into(activity.ivSave)
                        } else {
                            // Task kinds other than type 1 load the image in a coroutine on the io
                            // dispatcher, in a scope with its own new job.
                            BuildersKt.launch(
                                CoroutineScopes.create(BuildersKt.createJob()),
                                CoroutineDispatchers.io,
                                0,
                                FinishedImageLoadTask(task, activity, completedTaskId, null),
                                2
                            )
                        }
                    } else {
                        activity.handler.postDelayed(SwitchRunnable2(10, activity, task, completedTaskId), 500)
                    }
                    // Both branches set isExiting and mark the enter ad for this task.
                    activity.isExiting = true
                    activity.markEnterAdShown(task.id)
                }
                // Vibrates only when the preference is true; it defaults to false.
                if (PrefUtils.getBoolean(activity, "prefFinishedVibration", false)) {
                    DimensionUtils.vibrate(activity)
                }
            }
        } else {
            activity.ivSectionReveal.hide()
        }
    }
}
