/*
 * An observer of paged picture results that loads the preview of the first picture into the
 * banner's image with Glide, once for each successful result.
 */
package com.ixvonix.lib

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.norsalix.art.model.PaintingTaskBrief

/** Shows the first picture of a category banner's list ([categoryId]) in the banner's image. */
class CategoryObserver(
    private val category: BannerCategory,
    private val categoryId: String,
    private val fragment: Fragment,
) : Observer<PagedResult<List<PaintingTaskBrief>>> {
    override fun onChanged(value: PagedResult<List<PaintingTaskBrief>>) {
        // Each early return leaves the image as it was: a failed result, a null or empty list, no
        // image view, a fragment that is not added, or a context that ActivityChecks rejects.
        if (!value.isSuccess()) return
        val first = value.data?.firstOrNull() ?: return
        val imageView = category.imageView ?: return
        if (!fragment.isAdded || !ActivityChecks.isContextValid(imageView.context)) return
        Log2.i("CategoryObserver", "category $categoryId shows ${first.id}")
        Glide.with(imageView).load(first.getPreview(false, false)).into(imageView)
    }
}
