/*
 * Feeds a paging list of painting task briefs. When the empty-state feature is on, it adds an
 * empty-state row, a recommend header and the collected tasks. setTasks stores the real tasks and
 * calls refreshItems, which builds the list handed to the base class and sets showEmptyState.
 * getItemViewType reads that flag to map positions to view types 15 (empty) and 19 (header), and
 * onCreateViewHolder inflates the matching layouts.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaintingTaskBriefAdapter extends PagingAdapterBase {

    /**
     * Passed to each empty-state view holder when it is created. Replacing it later does not reach
     * holders that were already built.
     */
    @Nullable
    public LocalEmptyLayout.Listener mItemListener;
    @NotNull
    public final Context context;
    /**
     * Seeded by the constructor's last argument, then overwritten by every refreshItems and read
     * by getItemViewType.
     */
    public boolean showEmptyState;
    /**
     * Size pushed into the empty-state view on every bind, together with viewHeight; both stay
     * zero until a caller sets them.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * The real tasks last given to setTasks, without placeholders; getItemViewType uses its size
     * to find the header row.
     */
    @NotNull
    public List<PaintingTaskBrief> tasks = java.util.Collections.emptyList();

    /**
     * Tasks appended after the recommend header; a new value shows only after the next
     * refreshItems.
     */
    @NotNull
    public List<PaintingTaskBrief> collectTasks = java.util.Collections.emptyList();
    /**
     * True only when the constructor's fifth argument is true and the base class also reports a
     * header.
     */
    public final boolean headerShown;

    public PaintingTaskBriefAdapter(@NotNull Context context, int i, @Nullable LifecycleOwner lifecycleOwner, boolean z, boolean z2, boolean z3) {
        super(context, false, true, z2, true, false, i, false, 0, lifecycleOwner, false, false, false, null, z);
        this.context = context;
        // super is used so the base class answers; this class's override would return the field,
        // which is still false here.
        this.headerShown = z2 && super.isHeaderShown();
        this.showEmptyState = z3;
    }

    /**
     * Rebuilds the displayed rows. For example, with 3 tasks, 2 collected and recommendations on,
     * rows 0-2 are tasks, row 3 is the header and rows 4-5 are the collected tasks. Every branch
     * ends with a full notifyDataSetChanged.
     */
    public final void refreshItems() {
        ArrayList arrayList;
        if (FeatureFlags.isEmptyStateEnabled() && !FeatureFlags.isEmptyStateSuppressed()) {
            if (this.tasks.isEmpty()) {
                this.showEmptyState = true;
                ArrayList arrayList2 = new ArrayList();
                // Placeholder brief with a null id; getTask returns null for it so it is never
                // treated as a real task.
                arrayList2.add(new PaintingTaskBrief(null, null));
                // Recommendations show only when the flag does not hide them and the app-wide
                // switch is on; the same test picks the empty layout's height in
                // onCreateViewHolder.
                if (FeatureFlags.isRecommendHidden() || !PaintingApplication.showRecommendList) {
                    arrayList = arrayList2;
                } else {
                    // This second placeholder takes position 1, which getItemViewType maps to the
                    // header.
                    arrayList2.add(new PaintingTaskBrief(null, null));
                    arrayList2.addAll(this.collectTasks);
                    arrayList = arrayList2;
                }
                // The base setter is needed; this class's own setTasks would overwrite tasks with
                // this padded list and call refreshItems again.
                super.setTasks(arrayList);
            } else {
                this.showEmptyState = false;
                ArrayList arrayList3 = new ArrayList();
                arrayList3.addAll(this.tasks);
                if (!FeatureFlags.isRecommendHidden() && PaintingApplication.showRecommendList) {
                    arrayList3.add(new PaintingTaskBrief(null, null));
                    arrayList3.addAll(this.collectTasks);
                }
                super.setTasks(arrayList3);
            }
        } else {
            // With the feature off, the base receives the task list itself with no extra rows, and
            // no position is treated as empty or header.
            this.showEmptyState = false;
            super.setTasks(this.tasks);
        }
        notifyDataSetChanged();
    }

    @Override // PagingAdapterBase, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // In the empty state, position 0 is the empty row (15) and position 1 is the header (19).
        // Otherwise the position equal to tasks.size() is the header; for example, with 3 tasks,
        // position 3 returns 19.
        if (this.showEmptyState) {
            if (position != 0) {
                return position != 1 ? super.getItemViewType(position) : 19;
            }
            return 15;
        }
        if (position < this.tasks.size()) {
            return super.getItemViewType(position);
        }
        if (position == this.tasks.size()) {
            return 19;
        }
        return super.getItemViewType(position);
    }

    @Override // PagingAdapterBase
    @Nullable
    public final PaintingTaskBrief getTask(int position) {
        // Returns null for a brief whose id is null or empty, so the placeholder rows never reach
        // task handling; otherwise the base lookup runs a second time to return the brief.
        PaintingTaskBrief taskAt = super.getTask(position);
        CharSequence id = taskAt != null ? taskAt.getId() : null;
        if (id == null) {
            id = "";
        }
        return id.length() == 0 ? null : super.getTask(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        KotlinChecks.checkParameterNotNull(viewHolder, "viewHolder");
        // Base binding runs first, then an empty-state holder gets the current viewWidth and
        // viewHeight, so a size change shows on the next bind.
        super.onBindViewHolder(viewHolder, i);
        if (viewHolder instanceof LocalEmptyViewHolder) {
            ((LocalEmptyViewHolder) viewHolder).contentView.updateSize(this.viewWidth, this.viewHeight);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        KotlinChecks.checkParameterNotNull(viewGroup, "parent");
        // Type 15 inflates the full-height empty layout when no recommendations follow it, and the
        // shorter one otherwise.
        if (i == 15) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate((FeatureFlags.isRecommendHidden() || !PaintingApplication.showRecommendList) ? com.color.by.numbers.coloring.events.R.layout.layout_local_empty_full_height : com.color.by.numbers.coloring.events.R.layout.layout_local_empty, viewGroup, false);
            KotlinChecks.checkExpressionNotNull(inflate, "view");
            LocalEmptyLayout.Listener listener = this.mItemListener;
            return new LocalEmptyViewHolder(inflate, listener);
        }
        // Type 19 inflates the recommend header from the adapter's context; any other type is left
        // to the base.
        if (i != 19) {
            return super.onCreateViewHolder(viewGroup, i);
        }
        View inflate2 = LayoutInflater.from(this.context).inflate(com.color.by.numbers.coloring.events.R.layout.layout_local_recommend_header, viewGroup, false);
        KotlinChecks.checkExpressionNotNull(inflate2, "view");
        return new RecommendHeaderViewHolder(inflate2);
    }

    @Override // PagingAdapterBase
    public final boolean isHeaderShown() {
        // Returns the value fixed at construction, not the base class's current answer.
        return this.headerShown;
    }

    @Override // PagingAdapterBase
    public final int getLayoutOverrideRes() {
        return com.color.by.numbers.coloring.events.R.layout.layout_painting_task_brief_long_click_collect_item;
    }

    @Override // PagingAdapterBase
    public final void setTasks(@NotNull List<PaintingTaskBrief> list) {
        KotlinChecks.checkParameterNotNull(list, "originList");
        this.tasks = list;
        refreshItems();
    }
}
