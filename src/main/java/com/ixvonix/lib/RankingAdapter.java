/*
 * Keeps its own copy of the rankings, binds each name into an inflated row and marks the row at
 * selectedPosition as selected. Each holder records the ranking it shows and the listener present
 * when it was created. Its clicks go through ClickDispatcher3 with the holder and kind 24.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.RankingItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** The rankings the server lists, one tab each; a tap hands the ranking to the listener. */
public final class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingItemHolder> {

    /** Told which ranking was picked, and whether the user picked it. */
    public interface RankingItemListener {
        void onItemClick(RankingItem item, boolean fromUser);
    }

    public final List<RankingItem> items = new ArrayList<>();
    @Nullable
    public RankingItemListener listener;
    /** The position of the ranking shown. */
    public int selectedPosition;

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter; every
     * row is then redrawn.
     */
    public final void setItems(List<RankingItem> rankings) {
        items.clear();
        items.addAll(rankings);
        notifyDataSetChanged();
    }

    @Override
    public RankingItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        // The listener is captured per holder, so it must be set before rows are created; holders
        // made earlier keep the old one, which may be null.
        return new RankingItemHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RankingItemHolder holder, int position) {
        RankingItem item = items.get(position);
        holder.item = item;
        holder.nameView.setText(item.getName());
        // Changing selectedPosition alone redraws nothing; the affected rows must be rebound, for
        // example with a notify call.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RankingItemHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;

        @Nullable
        public RankingItem item;
        @Nullable
        public final RankingItemListener listener;
        public final TextView nameView;

        public RankingItemHolder(View itemView, @Nullable RankingItemListener listener) {
            super(itemView);
            this.listener = listener;
            this.nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new ClickDispatcher3(this, 24));
        }
    }
}
