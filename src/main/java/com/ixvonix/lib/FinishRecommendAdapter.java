/*
 * Adapter for the grid shown after a picture is finished, placing fixed rows around the paged
 * recommendation list of PagingAdapterBase and shifting positions so the base only sees task
 * indexes. Row 0 is a header view inflated once and cached in scrollDownView; the find methods
 * search it, and its creation fires the ScrollDownListener. Mode 1 follows it with an optional
 * banner row, while other modes add a list header, an optional banner and a footer at the end.
 * getItemCount, getItem and getItemViewType must agree on these offsets, and each consults
 * hasBannerSlot, whose answer depends on the current items and flags. onBindViewHolder then
 * adjusts spacing views by row type and column.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FinishRecommendAdapter extends PagingAdapterBase {

    @NotNull
    public final Context context;
    /**
     * Always set to true by the constructor and returned by isRecommendList.
     */
    public final boolean enabled;

    @Nullable
    public final String eventName;
    /**
     * A value of 1 selects the layout with the header and an optional banner only; any other value
     * adds the list header and footer rows.
     */
    public final int mode;

    @Nullable
    public ScrollDownListener scrollDownListener;

    /**
     * Null until the first type 8 row is created, then reused for every later header row.
     */
    @Nullable
    public View scrollDownView;
    /**
     * With showBanner false, or with no tasks loaded, the adapter shows the header row only.
     */
    public final boolean showBanner;

    public interface ScrollDownListener {
        void onCreated();

        void onShown();
    }

    public FinishRecommendAdapter(@Nullable String str, @NotNull Context context, boolean z, int i) {
        // The third base argument is read from FeatureFlags.recommendFlag once, at construction.
        super(context, false, (Boolean) FeatureFlags.recommendFlag.getValue(), false, false, true, 0, false, 0, null, false, false, false, null, false);
        KotlinChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.mode = i;
        this.showBanner = z;
        this.eventName = str;
        this.enabled = true;
    }

    /** The finish page's header is the first row, the finished picture with its actions. */
    public interface HeaderListener extends ScrollDownListener {
        void onGuideClick();

        void onHeaderBound();

        /**
         * The defaults route the two ScrollDownListener events to the header methods: onCreated
         * calls onHeaderBound and onShown calls onGuideClick.
         */
        @Override
        default void onCreated() {
            onHeaderBound();
        }

        @Override
        default void onShown() {
            onGuideClick();
        }
    }

    @Nullable
    public final HeaderListener getHeaderListener() {
        // A listener set as a plain ScrollDownListener yields null here, although it is still
        // notified.
        return this.scrollDownListener instanceof HeaderListener ? (HeaderListener) this.scrollDownListener : null;
    }

    public final void setHeaderListener(@Nullable HeaderListener listener) {
        // Replaces any ScrollDownListener already set; header holders created earlier were given
        // the previous value.
        this.scrollDownListener = listener;
    }

    /** Taps on the recommended pictures go to this listener. */
    @Nullable
    public final PagingListener getTaskClickListener() {
        return getActionListener();
    }

    public final void setTaskClickListener(@Nullable PagingListener listener) {
        setActionListener(listener);
    }

    /** The recommended pictures shown below the header. */
    @NotNull
    public final java.util.List<PaintingTaskBrief> getTaskList() {
        // The base list holds tasks only; adapter positions are offset from it as getItem shows.
        return getItems();
    }

    public final void setTaskList(@NotNull java.util.List<PaintingTaskBrief> list) {
        submitTasks(list);
    }

    /** Rows that take the whole width of the grid: the header, footer and banner rows. */
    public final boolean isFullSpanItem(int position) {
        // 8 is the finish header, 9 the list header, 10 the footer and 28 the banner, as assigned
        // by getItemViewType; the other listed types come from the base adapter.
        switch (getItemViewType(position)) {
            case 8: case 9: case 10: case 12: case 15: case 18: case 19: case 20: case 21: case 22:
            case 23: case 24: case 26: case 27: case 28: case 29:
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public final View findHeaderViewById(int id) {
        return findViewById(id);
    }

    @Nullable
    public final View findHeaderViewByName(@NotNull String name) {
        return findViewByName(name);
    }

    @Nullable
    public final View findViewById(int i) {
        // Searches only the cached header and returns null before the first type 8 row has been
        // created.
        View view = this.scrollDownView;
        if (view != null) {
            return view.findViewById(i);
        }
        return null;
    }

    @Nullable
    public final View findViewByName(@NotNull String str) {
        View view = this.scrollDownView;
        View view2 = null;
        if (view != null) {
            Resources resources2 = this.context.getResources();
            KotlinChecks.checkNotNullExpressionValue(resources2, "context.resources");
            // The name is resolved as an id resource in the app's own package, then searched for
            // within the header.
            view2 = view.findViewById(ResourceLookup.getIdentifier(resources2, str, "id", this.context.getPackageName()));
        }
        return view2;
    }

    // True when an extra banner row is shown: ads are allowed and no listed task has type 6.
    public final boolean hasBannerSlot() {
        // The result also needs DebugFlags.enabled. An empty task list counts as having a slot,
        // and the answer is worked out again on every call, so it can change as items arrive.
        if (FeatureFlags.isAdFree()) {
            return false;
        }
        ServiceLocator.instance.getClass();
        if (!DebugFlags.enabled) {
            return false;
        }
        ArrayList arrayList = getItems();
        if (arrayList instanceof Collection) {
            if (arrayList.isEmpty()) {
                return true;
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // One task of type 6 anywhere in the list removes the banner row.
            if (((PaintingTaskBrief) it.next()).getTaskType() == 6) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        boolean z = false;
        // Worked counts with 5 tasks: mode 1 gives 6 rows, or 7 with a banner; other modes give 7,
        // or 8 with a banner (header, list header, banner, 5 tasks, footer).
        if (this.showBanner && super.getItemCount() > 0) {
            z = true;
        }
        if (!z) {
            // Only the header row is counted when nothing else is shown, even when the base count
            // is 0.
            return 1;
        }
        int itemCount = super.getItemCount();
        if (this.mode != 1) {
            if (hasBannerSlot()) {
                return itemCount + 4;
            }
            return itemCount + 3;
        }
        if (hasBannerSlot()) {
            return itemCount + 2;
        }
        return itemCount + 1;
    }

    @Override
    @Nullable
    public PaintingTaskBrief getItem(int i) {
        boolean z = false;
        if (this.showBanner && super.getItemCount() > 0) {
            z = true;
        }
        if (!z) {
            // No position maps to a task while only the header is shown.
            return null;
        }
        // The offset subtracted equals the number of rows above the first task. For example, mode
        // 0 with a banner and 5 tasks has 9 rows: positions 3 to 7 map to tasks 0 to 4, and
        // position 8 is the footer.
        if (this.mode == 1) {
            if (hasBannerSlot()) {
                return super.getItem(i - 2);
            }
            return super.getItem(i - 1);
        }
        if (hasBannerSlot()) {
            return super.getItem(i - 3);
        }
        return super.getItem(i - 2);
    }

    @Override
    public int getItemViewType(int i) {
        // These checks must match the offsets in getItem and getItemCount; positions past the
        // fixed rows go to the base with the adapter position unchanged.
        if (this.mode == 1) {
            if (i == 0) {
                return 8;
            }
            if (hasBannerSlot() && i == 1) {
                return 28;
            }
            return super.getItemViewType(i);
        }
        if (i == 0) {
            return 8;
        }
        if (i == 1) {
            return 9;
        }
        if (hasBannerSlot() && i == 2) {
            return 28;
        }
        // The footer is always the last row, found through getItemCount, so it moves as items are
        // added.
        if (i == getItemCount() - 1) {
            return 10;
        }
        return super.getItemViewType(i);
    }

    @Override
    public boolean isRecommendList() {
        return this.enabled;
    }

    @Override
    public boolean getUseFinishLayout() {
        // Lite mode picks the finish layout; the same flag combined with mode 1 also drives the
        // spacing changes in onBindViewHolder.
        return FeatureFlags.isLiteMode();
    }

    @Override
    public boolean isStaggeredGrid() {
        return false;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        KotlinChecks.checkNotNullParameter(viewHolder, "viewHolder");
        // The base binds first, and the branches below only change the visibility of spacing views
        // it has laid out.
        super.onBindViewHolder(viewHolder, i);
        int i3 = 0;
        if (viewHolder instanceof ScrollDownViewHolder) {
            boolean z = false;
            if (this.showBanner && super.getItemCount() > 0) {
                z = true;
            }
            ScrollDownViewHolder scrollDownHolder = (ScrollDownViewHolder) viewHolder;
            // The scroll hint is VISIBLE (0) only when task rows follow and ads are allowed;
            // otherwise it is GONE (8).
            int visibility = (!z || FeatureFlags.isAdFree()) ? 8 : 0;
            View view = scrollDownHolder.scrollHintView;
            if (view == null) {
                return;
            }
            view.setVisibility(visibility);
            return;
        }
        if (viewHolder instanceof RecommendTaskViewHolder) {
            if (this.mode == 1) {
                // Mode 1 hides both outer edges and puts a gap on one side only: odd positions
                // show the left gap and even positions show the right gap.
                boolean z2 = i % 2 != 0;
                RecommendTaskViewHolder taskHolder = (RecommendTaskViewHolder) viewHolder;
                View leftEdge = taskHolder.leftEdgeView;
                if (leftEdge != null) {
                    leftEdge.setVisibility(View.GONE);
                }
                View rightEdge = taskHolder.rightEdgeView;
                if (rightEdge != null) {
                    rightEdge.setVisibility(View.GONE);
                }
                View leftGap = taskHolder.leftGapView;
                if (leftGap != null) {
                    leftGap.setVisibility(z2 ? 0 : 8);
                }
                View rightGap = taskHolder.rightGapView;
                if (rightGap == null) {
                    return;
                }
                if (z2) {
                    i3 = 8;
                }
                rightGap.setVisibility(i3);
                return;
            }
            // Other modes show the left edge and left gap on even positions and the right edge and
            // right gap on odd ones. The parity comes from the adapter position with the fixed
            // rows included.
            boolean z3 = i % 2 == 0;
            RecommendTaskViewHolder taskHolder2 = (RecommendTaskViewHolder) viewHolder;
            View view4 = taskHolder2.leftEdgeView;
            if (view4 != null) {
                view4.setVisibility(z3 ? 0 : 8);
            }
            View view5 = taskHolder2.leftGapView;
            if (view5 != null) {
                view5.setVisibility(z3 ? 0 : 8);
            }
            View view6 = taskHolder2.rightEdgeView;
            if (view6 != null) {
                view6.setVisibility(z3 ^ true ? 0 : 8);
            }
            View view7 = taskHolder2.rightGapView;
            if (view7 == null) {
                return;
            }
            if (z3) {
                i3 = 8;
            }
            view7.setVisibility(i3);
            return;
        }
        if (viewHolder instanceof BannerAdViewHolder) {
            // The banner's top and bottom spaces are removed only in lite mode with mode 1;
            // otherwise the base layout stands.
            if (FeatureFlags.isLiteMode() && this.mode == 1) {
                BannerAdViewHolder bannerHolder = (BannerAdViewHolder) viewHolder;
                View view8 = bannerHolder.topSpace;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                }
                View view9 = bannerHolder.bottomSpace;
                if (view9 == null) {
                    return;
                }
                view9.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Any other base task holder gets the same lite-mode, mode 1 treatment for its leading and
        // trailing space.
        if ((viewHolder instanceof PagingAdapterBase.PagingViewHolderBase) && FeatureFlags.isLiteMode() && this.mode == 1) {
            PagingAdapterBase.PagingViewHolderBase taskViewHolder = (PagingAdapterBase.PagingViewHolderBase) viewHolder;
            View view10 = taskViewHolder.leadingSpace;
            if (view10 != null) {
                view10.setVisibility(View.GONE);
            }
            View view11 = taskViewHolder.trailingSpace;
            if (view11 == null) {
                return;
            }
            view11.setVisibility(View.GONE);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        int layoutId;
        KotlinChecks.checkNotNullParameter(viewGroup, "parent");
        // Types 28, 9 and 10 get a fresh view each time; only the type 8 header is cached.
        if (i == 28) {
            View bannerView = MiscUtils.inflate(this.context, com.color.by.numbers.coloring.events.R.layout.layout_finish_banner_ad, viewGroup, false, "from(context).inflate(resId, parent, false)");
            return new BannerAdViewHolder(bannerView);
        }
        View view = null;
        if (i != 8) {
            if (i == 9) {
                View headerView = MiscUtils.inflate(this.context, com.color.by.numbers.coloring.events.R.layout.layout_finish_recommend_list_header, viewGroup, false, "from(context).inflate(resId, parent, false)");
                return new RecommendHeaderViewHolder(headerView);
            }
            if (i == 10) {
                View footerView = MiscUtils.inflate(this.context, com.color.by.numbers.coloring.events.R.layout.layout_finish_recommend_list_footer, viewGroup, false, "from(context).inflate(resId, parent, false)");
                return new RecommendFooterViewHolder(footerView);
            }
            return super.onCreateViewHolder(viewGroup, i);
        }
        // The header is inflated only once; each later type 8 request wraps this same view in a
        // new holder.
        if (this.scrollDownView == null) {
            // The layout is chosen in order: mode 1 first, then an event name equal to Easter,
            // then PaintingApplication.showRecommendList, and otherwise the default finished
            // layout.
            if (this.mode == 1) {
                layoutId = com.color.by.numbers.coloring.events.R.layout.layout_wallpaper_task_finished_with_scroll_down;
            } else if (KotlinChecks.areEqual(this.eventName, "Easter")) {
                layoutId = com.color.by.numbers.coloring.events.R.layout.layout_task_finished_with_scroll_down_greeting_card;
            } else if (PaintingApplication.showRecommendList) {
                layoutId = com.color.by.numbers.coloring.events.R.layout.layout_task_finished_with_scroll_down_simple;
            } else {
                layoutId = com.color.by.numbers.coloring.events.R.layout.layout_task_finished_with_scroll_down;
            }
            this.scrollDownView = LayoutInflater.from(this.context).inflate(layoutId, viewGroup, false);
            if (this.mode == 1) {
                // In mode 1 the header's height is the screen height minus 130 dp when ad-free, or
                // minus 224 dp otherwise. If dpToPx turns 224 dp into 672 px, a screen 2400 px
                // tall gives a header 1728 px tall.
                int heightPixels = this.context.getResources().getDisplayMetrics().heightPixels;
                View view2 = this.scrollDownView;
                ViewGroup viewGroup2 = null;
                if (view2 instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) view2;
                }
                // The params come from the inflated root, which was inflated against the parent; a
                // root that is not a ViewGroup keeps its size.
                ViewGroup.LayoutParams layoutParams = viewGroup2 != null ? viewGroup2.getLayoutParams() : null;
                if (layoutParams != null) {
                    layoutParams.height = heightPixels - kotlin.math.MathKt.roundToInt(DimensionUtils.dpToPx(FeatureFlags.isAdFree() ? 130.0f : 224.0f));
                }
                View view3 = this.scrollDownView;
                if (view3 instanceof ViewGroup) {
                    view = (ViewGroup) view3;
                }
                if (view != null) {
                    view.setLayoutParams(layoutParams);
                }
            }
            ScrollDownListener scrollDownListener2 = this.scrollDownListener;
            // onCreated fires once for the cached header, not on each holder creation.
            if (scrollDownListener2 != null) {
                scrollDownListener2.onCreated();
            }
        }
        View view4 = this.scrollDownView;
        KotlinChecks.checkNotNull(view4);
        return new ScrollDownViewHolder(view4, this.scrollDownListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver adapterDataObserver) {
        KotlinChecks.checkNotNullParameter(adapterDataObserver, "observer");
        // Each observer is registered through a wrapper, and the pair is kept in wrappedObservers
        // keyed by the original observer, so the wrapper can be found from it later.
        RecyclerView.AdapterDataObserver wrapper = new AdapterDataObserverWrapper(adapterDataObserver);
        wrappedObservers.put(adapterDataObserver, wrapper);
        super.registerAdapterDataObserver(wrapper);
    }
}
