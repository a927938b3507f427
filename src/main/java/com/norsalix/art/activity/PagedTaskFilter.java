/*
 * Filters a paged task list for a store banner. invoke takes a PagedResult and keeps tasks of type
 * 0 that have a non-null finished preview. When at least three such tasks remain, it passes them
 * to the StoreBannerView given at construction. It returns Unit in every case, and a result
 * without data changes nothing.
 */
package com.norsalix.art.activity;

import androidx.paging.PagedList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.PagedResult;
import kotlin.Unit;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;

public final class PagedTaskFilter extends Lambda implements Function1 {

    public PagedTaskFilter(StoreBannerView bannerView) {
        // Arity 1 for the Kotlin Lambda base, matching Function1's single argument.
        super(1);
        this.bannerView = bannerView;
    }

    public final StoreBannerView bannerView;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a PagedResult or the cast throws. Its data may be null.
        PagedList value = (PagedList) ((PagedResult) o).data;

        // keep plain tasks that have a finished preview
        ArrayList previews;
        if (value != null) {
            ArrayList tasks = new ArrayList<>(value);
            previews = new ArrayList<>();
            for (Object task : tasks) {
                PaintingTaskBrief brief = (PaintingTaskBrief) task;
                if (brief.getTaskType() == 0 && brief.getPreviewFinish() != null) {
                    previews.add(task);
                }
            }
        } else {
            previews = null;
        }

        ArrayList shown;
        // The second pass applies the same test to tasks that already passed it, so shown ends up
        // holding the same elements as previews.
        if (previews != null) {
            shown = new ArrayList<>();
            for (Object task : previews) {
                PaintingTaskBrief brief = (PaintingTaskBrief) task;
                if (brief.getTaskType() == 0 && brief.getPreviewFinish() != null) {
                    shown.add(task);
                }
            }
        } else {
            shown = null;
        }
        // Only a list of at least three tasks fills the banner.
        if (shown != null && shown.size() >= 3) {
            bannerView.setTaskList(shown);
        }

        return Unit.INSTANCE;
    }
}
