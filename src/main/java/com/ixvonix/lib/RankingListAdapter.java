/*
 * Shows a ranking list of paged items in a RecyclerView on top of PagingAdapterBase, with the
 * footer turned off. Rows use the ranking item layout and receive the base adapter's action
 * listener. Each row's rank label shows its position plus one, with a tag image for ranks 1, 2 and
 * 3 and a shared one for every later rank. The last base flag depends on whether the app runs its
 * classic variant.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankingListAdapter extends PagingAdapterBase {
    @NotNull
    public final Context context;

    public RankingListAdapter(@NotNull FragmentActivity fragmentActivity) {
        // The flag arguments configure the base adapter; showCollect, hasHeader, layoutType,
        // lifecycleOwner, showRanking, listName and isStaggeredLayout take the base's defaults.
        super(fragmentActivity, false, true, false, false, true, 0, false, 0, null, false, false, false, null, !FeatureFlags.isClassicVariant());
        // Kept so that rows can be inflated in onCreateViewHolder.
        this.context = (Context)fragmentActivity;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.f(viewHolder, "viewHolder");
        // The base bind runs first, so the rank text and background set below are not overwritten
        // by it; other holder types keep only the base binding.
        super.onBindViewHolder(viewHolder, i);
        if (viewHolder instanceof RankingListAdapter.RankingViewHolder) {
            RankingListAdapter.RankingViewHolder holder = (RankingListAdapter.RankingViewHolder)viewHolder;

            int rank = i + 1;
            holder.rankText.setText(String.valueOf(rank));
            // Example: position 0 gives rank 1 and tag1, position 2 gives rank 3 and tag3, and
            // positions 3 and above all give tag4.
            int tagRes = rank != 1 ? (rank != 2 ? (rank != 3 ? R.drawable.img_ranking_tag4 : R.drawable.img_ranking_tag3) : R.drawable.img_ranking_tag2) : R.drawable.img_ranking_tag1;
            holder.rankText.setBackgroundResource(tagRes);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");
        // Inflated without attaching, since RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(this.context).inflate(R.layout.layout_ranking_content_list_item, parent, false);
        Intrinsics.e(v, "itemView");
        return (RecyclerView.ViewHolder)(new RankingListAdapter.RankingViewHolder(v, this.actionListener));
    }

    public static final class RankingViewHolder extends PagingAdapterBase.PagingViewHolderBase {
        @NotNull
        public final AppCompatTextView rankText;

        public RankingViewHolder(@NotNull View itemView, @Nullable PagingAdapterBase.PagingListener pagingListener) {
            super(itemView, pagingListener, 0);
            // The rank label is looked up once here, so each bind reuses it.
            View view = itemView.findViewById(R.id.tv_ranking);
            Intrinsics.e(view, "itemView.findViewById(R.id.tv_ranking)");
            this.rankText = (AppCompatTextView)view;
            view = itemView.findViewById(R.id.iv_preview);
            Intrinsics.e(view, "itemView.findViewById(R.id.iv_preview)");
            AppCompatImageView previewView = (AppCompatImageView)view;
        }
    }
}
