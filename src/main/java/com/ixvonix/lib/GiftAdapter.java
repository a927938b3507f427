/*
 * Extends the shared paging adapter with one extra gift row at position 0, so every base position
 * moves down by one. getItemCount adds one, getItemViewType reports type 16 for position 0,
 * onCreateViewHolder turns type 16 into a GiftViewHolder with a staggered or plain layout, and
 * getItem subtracts one so position n reads base item n - 1. Observers are wrapped before they are
 * registered.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.PaintingTaskBrief;

public final class GiftAdapter extends PagingAdapterBase {

    public final Context context;

    public GiftAdapter(Context context, LifecycleOwner lifecycleOwner) {
        super(context, false, true, true, true, true, 0, false, 0, lifecycleOwner, false, false, false, null, true);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // One more than the base count for the gift row, so an empty base list still yields one
        // row.
        return super.getItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 16;
        }
        return super.getItemViewType(i);
    }

    @Override
    public final PaintingTaskBrief getItem(int i) {
        // Position 1 returns the base's first item; the shift keeps the gift row out of the data.
        return (PaintingTaskBrief) super.getItem(i - 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KotlinChecks.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, i);
        boolean isGiftHolder = viewHolder instanceof GiftViewHolder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinChecks.checkNotNullParameter(viewGroup, "parent");
        if (i == 16) {
            int layoutId = R.layout.layout_push_gift_item;
            // Staggered grids get their own gift layout; otherwise the plain one is used.
            if (isStaggeredGrid()) {
                layoutId = R.layout.layout_push_staggered_gift_item;
            }
            View view = LayoutInflater.from(this.context).inflate(layoutId, viewGroup, false);
            KotlinChecks.checkNotNullExpressionValue(view, "view");
            return new GiftViewHolder(this.context, view);
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        KotlinChecks.checkNotNullParameter(adapterDataObserver, "observer");
        // Each observer is wrapped in a DataObserverWrapper, and the pair is stored in
        // wrappedObservers keyed by the original before the wrapper is registered with the base.
        RecyclerView.AdapterDataObserver wrapper = new DataObserverWrapper(adapterDataObserver);
        wrappedObservers.put(adapterDataObserver, wrapper);
        super.registerAdapterDataObserver(wrapper);
    }
}
