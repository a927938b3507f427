/*
 * RecyclerView adapter that shows event cards, each with a banner image, a name and a start-to-end
 * date range. onCreateViewHolder inflates one card layout and wraps it in EventItemViewHolder,
 * which caches the four child views. onBindViewHolder fills them from the EventItem at that
 * position, loads the banner with Glide and sets a click listener carrying the item. The list
 * starts empty and is replaced through the public events field.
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
import com.ixvonix.lib.CollectionUtils;
import kotlin.collections.EmptyList;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.MiscUtils;
import com.ixvonix.lib.TaggedClickListener;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.ItemLoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final Context context;
    /**
     * Starts as the shared empty list, so getItemCount is 0 until a list is assigned. Nothing in
     * this class notifies the RecyclerView of a change.
     */
    @NotNull
    public List<EventItem> events;
    @Nullable
    public OnItemClickListener onItemClickListener;

    public EventListAdapter(@NotNull FragmentActivity context) {
        this.context = context;
        this.events = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        KotlinChecks.checkNotNullParameter(viewHolder, "viewHolder");
        // A null item leaves the row untouched.
        EventItem item = (EventItem) CollectionUtils.getOrNull(position, this.events);
        if (item != null) {
            EventItemViewHolder holder;
            // Only EventItemViewHolder rows are filled; a holder of any other type is skipped.
            if (viewHolder instanceof EventItemViewHolder) {
                holder = (EventItemViewHolder) viewHolder;
            } else {
                holder = null;
            }

            if (holder != null) {
                // The loading view is shown on every bind, before the banner request starts. The
                // banner load listener is handed the holder.
                holder.loadingView.setVisibility(View.VISIBLE);
                AppCompatTextView titleView = holder.titleView;
                String name = item.getName();
                // A null name is shown as empty text.
                if (name == null) {
                    name = "";
                }

                titleView.setText(name);
                // Start and end dates are the two format arguments of the string_dash_string
                // resource.
                holder.durationView.setText(holder.context.getString(R.string.string_dash_string, item.getStartDate(), item.getEndDate()));
                // Glide is started only while the banner's context is alive, since Glide.with on a
                // destroyed activity throws. When it is skipped, the loading view stays visible.
                if (ActivityChecks.isAlive(holder.banner.getContext())) {
                    Glide.with(holder.banner.getContext()).load(item.getBanner()).addListener(new BannerLoadListener(holder)).into(holder.banner);
                }

                // A new listener is set on each bind, so a recycled row always points at its
                // current item.
                holder.itemView.setOnClickListener(new TaggedClickListener(3, this, item));
            }

        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        KotlinChecks.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = MiscUtils.inflateView(context, R.layout.layout_card_event_list_item, parent, false,
                "from(context).inflate(layoutResId, parent, false)");
        return new EventListAdapter.EventItemViewHolder(context, itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(@NotNull EventItem eventItem);
    }

    /**
     * Caches the row's views once so binding does not search the view tree again. A missing id
     * fails the not-null check in the constructor.
     */
    public static final class EventItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final Context context;
        @NotNull
        public final AppCompatImageView banner;
        @NotNull
        public final AppCompatTextView titleView;
        @NotNull
        public final AppCompatTextView durationView;
        @NotNull
        public final ItemLoadingView loadingView;

        public EventItemViewHolder(@NotNull Context context, @NotNull View itemView) {
            super(itemView);
            KotlinChecks.checkNotNullParameter(context, "context");
            this.context = context;
            View imageView = itemView.findViewById(R.id.iv_image);
            KotlinChecks.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.iv_image)");
            this.banner = (AppCompatImageView) imageView;
            View titleView = itemView.findViewById(R.id.tv_title);
            KotlinChecks.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (AppCompatTextView) titleView;
            View durationView = itemView.findViewById(R.id.tv_duration);
            KotlinChecks.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.tv_duration)");
            this.durationView = (AppCompatTextView) durationView;
            View loadingView = itemView.findViewById(R.id.loading);
            KotlinChecks.checkNotNullExpressionValue(loadingView, "itemView.findViewById(R.id.loading)");
            this.loadingView = (ItemLoadingView) loadingView;
        }
    }
}
