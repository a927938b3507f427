/*
 * One observer class serves two unrelated feeds, and the constructor used fixes which one. The
 * month path reads the first picture of a paged result into the row. The gallery path only asks
 * the pager adapter to redraw.
 */
package com.ixvonix.lib

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.model.PaintingTaskBrief
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Watches the data behind a banner:
 * - the month banner (an adapter and its [BannerAdapter.MonthDayViewHolder]): the first picture of
 *   the daily theme, its month and day in the row's texts and its preview in the banner image;
 * - the gallery's promotion banner (a [LibraryFragment] and its activity): the banner pager is
 *   drawn again when the promotion changes.
 */
class BannerObserver private constructor(
    private val adapter: BannerAdapter?,
    private val holder: BannerAdapter.MonthDayViewHolder?,
    private val fragment: LibraryFragment?,
    private val activity: FragmentActivity?,
) : (Any?) -> Unit {

    constructor(adapter: BannerAdapter, holder: BannerAdapter.MonthDayViewHolder) : this(adapter, holder, null, null)

    constructor(fragment: LibraryFragment, activity: FragmentActivity) : this(null, null, fragment, activity)

    override fun invoke(value: Any?) {
        // Only the month constructor sets a holder, so its presence selects that path; a value
        // that is not a paged result arrives as null and is ignored.
        if (holder != null) {
            showMonthDay(value as? PagedResult<*>)
            return
        }
        val libraryFragment = fragment ?: return
        // Changes that arrive after the activity is gone or the fragment is detached are dropped.
        if (activity == null || !ActivityChecks.isAlive(activity) || !libraryFragment.isAdded) return
        // With banners switched off the change is seen, but nothing redraws.
        if (libraryFragment.enableBanner) {
            libraryFragment.bannerPagerAdapter.notifyDataSetChanged()
        }
    }

    private fun showMonthDay(result: PagedResult<*>?) {
        val row = holder ?: return
        // Any result that is not a success leaves the row untouched.
        if (result == null || !result.isSuccess()) return
        // Only the first item counts; an empty list or an item of another type stops here.
        val brief = (result.data as? List<*>)?.firstOrNull() as? PaintingTaskBrief ?: return
        val date = try {
            // A null or unparsable date is caught and gives no date. The month and day texts then
            // stay as they were, while the preview still loads.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(brief.date)
        } catch (e: Exception) {
            null
        }
        if (date != null) {
            // The month is in English three-letter form and the day is two digits, both taken from
            // the same parsed date.
            row.monthView?.text = SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
            row.dayView?.text = SimpleDateFormat("dd", Locale.US).format(date)
        }
        // Which preview is asked for depends on whether the picture's status is Done.
        val url = brief.getPreview(brief.executeStatus == com.norsalix.art.model.ExecuteStatus.Done, false)
        // Glide is not started for an empty url or a context that is no longer valid.
        if (!TextUtils.isEmpty(url) && ActivityChecks.isContextValid(row.bannerImage.context)) {
            Glide.with(row.bannerImage).load(url).into(row.bannerImage)
        }
        adapter?.let { Log2.i("BannerObserver", "month banner: ${brief.id}") }
    }
}
