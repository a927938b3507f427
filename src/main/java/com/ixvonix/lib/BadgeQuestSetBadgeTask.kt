/*
 * Sets up one badge-quest task row with a state label, a label colour, and either a collected icon
 * or a preview image. The choice depends on the badge's collected and unfinished id lists and on
 * whether the brief is opened. setBadge looks up the badge info by holder id and then makes every
 * view change on the Main dispatcher. The order of the when branches sets the precedence:
 * collected, then unfinished, then opened, then coming soon. Coming-soon images are loaded as
 * bitmaps and passed through ImageUtils.process, with a plain load as the fallback on failure.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BadgeQuestSetBadgeTask(
    private val holder: BadgeInfo,
    private val brief: PaintingTaskBrief,
    private val viewHolder: BadgeQuestDetailTaskViewHolder
) {
    /**
     * Must run in a coroutine: the lookup runs on the caller's dispatcher and only the view
     * updates switch to Main.
     */
    suspend fun setBadge() {
        // When there is no badge info for holder.id, the method returns without touching any view,
        // so the row keeps whatever it showed before.
        val badgeInfo = ResultSource.getBadgeInfo(holder.id) ?: return
        withContext(Dispatchers.Main) {
            when {
                // An id found in collectedIds wins even if it is also listed in unfinishedIds,
                // because when stops at the first true branch.
                IdListUtils.containsId(badgeInfo.collectedIds, this@BadgeQuestSetBadgeTask.brief.id, false) -> {
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.text =
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getString(com.color.by.numbers.coloring.events.R.string.collected)
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.setTextColor(
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getColor(com.color.by.numbers.coloring.events.R.color.badge_quest_state_color_collected)
                    )
                    // Collected and unfinished rows look the same apart from the label: the
                    // preview is hidden and collectedIcon is shown.
                    this@BadgeQuestSetBadgeTask.viewHolder.previewImage.visibility = View.GONE
                    this@BadgeQuestSetBadgeTask.viewHolder.collectedIcon.visibility = View.VISIBLE
                }

                IdListUtils.containsId(badgeInfo.unfinishedIds, this@BadgeQuestSetBadgeTask.brief.id, false) -> {
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.text =
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getString(com.color.by.numbers.coloring.events.R.string.unfinished)
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.setTextColor(
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getColor(com.color.by.numbers.coloring.events.R.color.badge_quest_state_color_unfinished)
                    )
                    this@BadgeQuestSetBadgeTask.viewHolder.previewImage.visibility = View.GONE
                    this@BadgeQuestSetBadgeTask.viewHolder.collectedIcon.visibility = View.VISIBLE
                }

                // isOpened is only consulted when the brief's id appears in neither list.
                this@BadgeQuestSetBadgeTask.brief.isOpened -> {
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.text =
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getString(com.color.by.numbers.coloring.events.R.string.uncollected)
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.setTextColor(
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getColor(com.color.by.numbers.coloring.events.R.color.badge_quest_state_color_uncollected)
                    )
                    // If the context fails ActivityChecks.isAlive, previewImage keeps its earlier
                    // visibility and image, while collectedIcon is still hidden below.
                    if (ActivityChecks.isAlive(this@BadgeQuestSetBadgeTask.viewHolder.itemView.context)) {
                        this@BadgeQuestSetBadgeTask.viewHolder.previewImage.visibility = View.VISIBLE
                        // Opened briefs load the image straight into previewImage with no
                        // processing, unlike the coming-soon branch.
                        Glide.with(this@BadgeQuestSetBadgeTask.viewHolder.itemView.context)
                            .load(holder.imageUrl)
                            .into(this@BadgeQuestSetBadgeTask.viewHolder.previewImage)
                    }
                    this@BadgeQuestSetBadgeTask.viewHolder.collectedIcon.visibility = View.GONE
                }

                else -> {
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.text =
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getString(com.color.by.numbers.coloring.events.R.string.coming_soon)
                    this@BadgeQuestSetBadgeTask.viewHolder.stateText.setTextColor(
                        this@BadgeQuestSetBadgeTask.viewHolder.itemView.context.getColor(com.color.by.numbers.coloring.events.R.color.badge_quest_state_color_coming_soon)
                    )
                    if (ActivityChecks.isAlive(this@BadgeQuestSetBadgeTask.viewHolder.itemView.context)) {
                        this@BadgeQuestSetBadgeTask.viewHolder.previewImage.visibility = View.VISIBLE
                        // asBitmap with a CustomTarget hands over the raw Bitmap, so it can go
                        // through ImageUtils.process before it is displayed.
                        Glide.with(this@BadgeQuestSetBadgeTask.viewHolder.itemView.context)
                            .asBitmap()
                            .load(holder.imageUrl)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    try {
                                        // If process throws, the exception is printed and passed
                                        // to handle, and previewImage keeps its previous content.
                                        val processed = ImageUtils.process(resource)
                                        this@BadgeQuestSetBadgeTask.viewHolder.previewImage.setImageBitmap(processed)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        handle(e)
                                    }
                                }

                                // Does nothing, so previewImage is not reset when Glide clears
                                // this request.
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                // On failure, the same URL is loaded again as a plain request
                                // straight into previewImage, without processing, and only while
                                // the context is still alive.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    if (ActivityChecks.isAlive(this@BadgeQuestSetBadgeTask.viewHolder.itemView.context)) {
                                        Glide.with(this@BadgeQuestSetBadgeTask.viewHolder.itemView.context)
                                            .load(holder.imageUrl)
                                            .into(this@BadgeQuestSetBadgeTask.viewHolder.previewImage)
                                    }
                                }
                            })
                    }
                    // Hidden whether or not the image load was started.
                    this@BadgeQuestSetBadgeTask.viewHolder.collectedIcon.visibility = View.GONE
                }
            }
        }
    }
}
