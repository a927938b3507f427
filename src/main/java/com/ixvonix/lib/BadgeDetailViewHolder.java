/*
 * Binds one badge row's title and reward click. Views are found once in the constructor, and the
 * adapter's listener and badge key are held for the click handler.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;

import org.jetbrains.annotations.Nullable;

/** One badge row of a badge's detail page: its title and the button that claims its ad reward. */
public final class BadgeDetailViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_FLAG = 0;

    @Nullable
    public final BadgeDetailAdapter.Listener listener;
    /** The key of the badge the page shows, for the log. */
    @Nullable
    public final String badgeKey;
    public final TextView titleView;
    public final View rewardButton;

    public BadgeDetailViewHolder(View itemView, @Nullable BadgeDetailAdapter.Listener listener, @Nullable String badgeKey) {
        super(itemView);
        this.listener = listener;
        this.badgeKey = badgeKey;
        this.titleView = itemView.findViewById(R.id.tv_title);
        this.rewardButton = itemView.findViewById(R.id.tv_reward);
    }

    public final void bind(BadgeInfo badgeInfo) {
        titleView.setText(badgeInfo.title);
        // Set again on every bind, so a recycled row acts on the badge it now shows.
        rewardButton.setOnClickListener(new ClickHandler(17, this, badgeInfo));
    }
}
