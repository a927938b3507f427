/*
 * Shows a badge detail page's rows, one BadgeDetailViewHolder each. setItems replaces the list and
 * redraws all rows, and each bind hands its BadgeInfo to the holder. The listener and badge key
 * are fixed at construction and passed into every holder created, so all rows report to the same
 * listener.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** The badges of a badge's detail page, each with its ad reward button. */
public final class BadgeDetailAdapter extends RecyclerView.Adapter<BadgeDetailViewHolder> {

    /** Told when a badge's ad reward is asked for, with the badge's reward key. */
    public interface Listener {
        void onRewardClicked(@Nullable String rewardKey);
    }

    /**
     * Public and mutable; getItemCount and binding read it directly, so edits made outside
     * setItems need a notify call before they show.
     */
    public final List<BadgeInfo> items = new ArrayList<>();
    @Nullable
    public final Listener listener;
    @Nullable
    public final String badgeKey;

    public BadgeDetailAdapter(@Nullable Listener listener, @Nullable String badgeKey) {
        this.listener = listener;
        this.badgeKey = badgeKey;
    }

    public final void setItems(List<BadgeInfo> badges) {
        items.clear();
        items.addAll(badges);
        notifyDataSetChanged();
    }

    @Override
    public BadgeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BadgeDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_detail, parent, false), listener, badgeKey);
    }

    @Override
    public void onBindViewHolder(BadgeDetailViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
