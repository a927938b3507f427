/*
 * Shows badge quests in a RecyclerView, one row per BadgeInfo with its image, title, progress bar
 * and progress counts. The owner assigns items and may set clickListener. onCreateViewHolder hands
 * the current clickListener to each new holder, where it is stored in a final field, so holders
 * created earlier keep the listener they were given. onBindViewHolder looks the item up by
 * position and loads the image through Glide only when the row's context passes ActivityChecks. It
 * then fills the text and progress views, and only the first row shows the new marker.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.CollectionUtils;
import kotlin.collections.EmptyList;
import com.ixvonix.lib.ItemClickDispatcher;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.MiscUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeQuestAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback type for a tapped badge; the adapter stores one in clickListener and passes it to
     * each holder it creates.
     */
    public interface OnBadgeClickListener {
        void onItemClick(@NotNull BadgeInfo badge);
    }

    @NotNull
    public final Context context;
    /**
     * Read only in onCreateViewHolder, so it should be set before the list first creates rows.
     */
    @Nullable
    public OnBadgeClickListener clickListener;
    /**
     * Starts as the empty list, so getItemCount returns 0 until the owner assigns real data.
     */
    @NotNull
    public List<BadgeInfo> items;

    public BadgeQuestAllAdapter(@NotNull FragmentActivity context) {
        super();
        this.context = context;
        items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, final int pos) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // When no item is found the rest of the bind is skipped, so a recycled row keeps the
        // content from its previous bind.
        BadgeInfo item = (BadgeInfo) CollectionUtils.getOrNull(pos, items);
        if (item != null) {
            // A holder of any other type is left untouched rather than failing on a cast.
            BadgeQuestAllViewHolder holder = viewHolder instanceof BadgeQuestAllViewHolder ? (BadgeQuestAllViewHolder) viewHolder : null;
            if (holder != null) {
                // The listener is set on every bind because a recycled holder may now show a
                // different badge.
                holder.itemView.setOnClickListener(new ItemClickDispatcher(1, holder, item));
                // When the context check fails no load is started, and the image view keeps
                // whatever it showed before.
                if (ActivityChecks.isValidContext(holder.itemView.getContext())) Glide.with(holder.itemView.getContext()).load(item.imageUrl).into(holder.badgeImage);
                // A null title is shown as an empty string, which also clears text left by a
                // recycled row.
                holder.titleText.setText(item.title != null ? item.title : "");

                // The max is set before the value, so a progress above the bar's former max (a
                // recycled row's) is not clamped to it.
                int max = item.getMaxProgress();
                holder.progressBar.setMax(max);

                int progress = item.getProgress();
                holder.progressBar.setProgress(progress);
                // The completed count is shown as the raw progress number, for example 3 for
                // progress 3 of max 10.
                holder.progressCompleteText.setText(String.valueOf(progress));

                // The max is formatted through the over_n string resource with max as its
                // argument.
                holder.progressMaxText.setText(holder.itemView.getContext().getString(R.string.over_n, max));

                // Only position 0 is marked: pos 0 gives VISIBLE and pos 3 gives GONE. GONE is set
                // explicitly so a recycled first row does not carry its marker into other
                // positions.
                boolean bl = pos == 0 ? true : false;
                holder.newImage.setVisibility(bl ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = MiscUtils.inflateView(context, R.layout.layout_badge_quest_all_list_item, parent, false, "from(context).inflate(R.…list_item, parent, false)");
        return new BadgeQuestAllViewHolder(view, clickListener);
    }

    /**
     * Caches the row's views and the click listener that was current when the row was created.
     */
    public static final class BadgeQuestAllViewHolder extends RecyclerView.ViewHolder {

        /**
         * 0 matches RecyclerView's default view type, since the adapter does not override
         * getItemViewType.
         */
        public static final int VIEW_TYPE = 0;

        @NotNull
        public final AppCompatImageView badgeImage;
        @NotNull
        public final AppCompatTextView titleText;
        @NotNull
        public final ProgressBar progressBar;
        @NotNull
        public final AppCompatTextView progressCompleteText;
        @NotNull
        public final AppCompatTextView progressMaxText;
        @NotNull
        public final AppCompatImageView newImage;
        @Nullable
        public final OnBadgeClickListener listener;

        public BadgeQuestAllViewHolder(@NotNull View itemView, @Nullable OnBadgeClickListener listener) {
            super(itemView);
            this.listener = listener;

            // Each lookup is checked for null, so a layout missing one of these ids fails when the
            // row is created rather than later during a bind.
            View found = itemView.findViewById(R.id.iv_badge);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_badge)");
            this.badgeImage = (AppCompatImageView) found;

            found = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_title)");
            this.titleText = (AppCompatTextView) found;

            found = itemView.findViewById(R.id.progress_bar);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.progress_bar)");
            this.progressBar = (ProgressBar) found;

            found = itemView.findViewById(R.id.tv_progress_complete);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_progress_complete)");
            this.progressCompleteText = (AppCompatTextView) found;

            found = itemView.findViewById(R.id.tv_progress_max);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_progress_max)");
            this.progressMaxText = (AppCompatTextView) found;

            found = itemView.findViewById(R.id.iv_new);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_new)");
            this.newImage = (AppCompatImageView) found;
        }
    }
}
