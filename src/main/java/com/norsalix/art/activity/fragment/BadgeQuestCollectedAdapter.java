/*
 * Shows collected badges in a RecyclerView, one row per BadgeInfo with its image, title and
 * collection date, plus a download icon. The owner assigns items and may set clickListener.
 * onCreateViewHolder passes the current clickListener into each new holder, where it is kept in a
 * final field. onBindViewHolder looks the item up by position and fills the row. It sets one
 * listener on the whole row and a separate listener on the download icon.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.CollectionUtils;
import kotlin.collections.EmptyList;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.ItemClickDispatcher;
import com.ixvonix.lib.MiscUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeQuestCollectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for the two actions a row offers; the download callback may throw
     * InterruptedException.
     */
    public interface OnCollectedClickListener {
        void onItemClick(@NotNull BadgeInfo badge);

        void onItemDownload(@NotNull BadgeInfo badge) throws InterruptedException;
    }

    @NotNull
    public final Context context;
    /**
     * Read only when holders are created, so it should be set before the list builds its first
     * rows.
     */
    @Nullable
    public OnCollectedClickListener clickListener;
    /**
     * Empty until the owner assigns data, so getItemCount starts at 0.
     */
    @NotNull
    public List<BadgeInfo> items;

    public BadgeQuestCollectedAdapter(@NotNull FragmentActivity context) {
        super();
        this.context = context;
        items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int pos) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // With no item at this position the bind is skipped and a recycled row keeps its old
        // content.
        BadgeInfo item = (BadgeInfo) CollectionUtils.getOrNull(pos, items);
        if (item != null) {
            CollectedViewHolder holder = viewHolder instanceof CollectedViewHolder ? (CollectedViewHolder) viewHolder : null;
            if (holder != null) {
                // Rebound on every bind because a recycled holder may now show a different badge.
                holder.itemView.setOnClickListener(new ItemClickDispatcher(2, holder, item));
                // Glide loading is skipped when the context fails the check; the image view then
                // keeps its previous drawable.
                if (ActivityChecks.isValidContext(holder.itemView.getContext())) Glide.with(holder.itemView.getContext()).load(item.imageUrl).into(holder.badgeImage);
                holder.titleText.setText(item.title != null ? item.title : "");
                // The date text comes from the item itself, with false passed as its only
                // argument.
                holder.dateText.setText(item.getDateText(false));
                // The icon has its own listener; on Android a child view that handles a click
                // consumes it, so tapping the icon does not also fire the row's listener.
                holder.downloadImage.setOnClickListener(new ClickActionListener(4, holder, item));
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = MiscUtils.inflateView(context, R.layout.layout_badge_quest_collected_list_item, parent, false, "from(context).inflate(R.…list_item, parent, false)");
        return new CollectedViewHolder(view, clickListener);
    }

    /**
     * Holds the row's views and the listener that was current when the row was created.
     */
    public static final class CollectedViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        @NotNull
        public final AppCompatImageView badgeImage;
        @NotNull
        public final AppCompatTextView titleText;
        @NotNull
        public final AppCompatTextView dateText;
        @NotNull
        public final AppCompatImageView downloadImage;
        @Nullable
        public final OnCollectedClickListener listener;

        public CollectedViewHolder(@NotNull View itemView, @Nullable OnCollectedClickListener listener) {
            super(itemView);
            this.listener = listener;

            // Every lookup is null-checked, so a layout without one of these ids fails when the
            // row is inflated.
            View found = itemView.findViewById(R.id.iv_badge);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_badge)");
            this.badgeImage = (AppCompatImageView) found;

            found = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_title)");
            this.titleText = (AppCompatTextView) found;

            found = itemView.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_date)");
            this.dateText = (AppCompatTextView) found;

            found = itemView.findViewById(R.id.iv_download);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_download)");
            this.downloadImage = (AppCompatImageView) found;
        }
    }

}
