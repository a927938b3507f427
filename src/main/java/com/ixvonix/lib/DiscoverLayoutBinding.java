/*
 * Binds the discover page's layout to typed view fields. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, and hands the root to bind. bind looks up every
 * required child by id and builds the binding, or throws naming the first id it could not find.
 * Only eleven views become fields; the others are looked up only so that a layout lacking them
 * fails here. The root must be a FrameLayout, because bind casts it.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;

/**
 * View binding of R.layout.fragment_discover_layout, the discover page: the exhibition and lucky flop lists, the gift and its counters.
 */
public final class DiscoverLayoutBinding implements ViewBinding {
    /**
     * Every field is non-null when the binding comes from bind, since the constructor is reached
     * only after each lookup has succeeded; root is the same view that was passed to bind.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivClaim;
    @NonNull
    public final LottieAnimationView ivGift;
    @NonNull
    public final ImageView ivWatchAd;
    @NonNull
    public final LoadingView loading;
    /**
     * rvExhibition is the app's GalleryRecyclerView, while rvLuckyFlop is a plain RecyclerView;
     * each field's type must match the class declared in the layout, or bind fails on its cast.
     */
    @NonNull
    public final GalleryRecyclerView rvExhibition;
    @NonNull
    public final RecyclerView rvLuckyFlop;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RobotoBlackTextView tvCount;
    @NonNull
    public final AppCompatTextView tvCountTips;
    @NonNull
    public final TextView tvPumpkinCount;

    /**
     * Stores the views as given and checks nothing; only bind guarantees that they were all found
     * under one root.
     */
    public DiscoverLayoutBinding(@NonNull FrameLayout root, @NonNull ImageView ivClaim, @NonNull LottieAnimationView ivGift, @NonNull ImageView ivWatchAd, @NonNull LoadingView loading, @NonNull GalleryRecyclerView rvExhibition, @NonNull RecyclerView rvLuckyFlop, @NonNull NestedScrollView scrollView, @NonNull RobotoBlackTextView tvCount, @NonNull AppCompatTextView tvCountTips, @NonNull TextView tvPumpkinCount) {
        this.root = root;
        this.ivClaim = ivClaim;
        this.ivGift = ivGift;
        this.ivWatchAd = ivWatchAd;
        this.loading = loading;
        this.rvExhibition = rvExhibition;
        this.rvLuckyFlop = rvLuckyFlop;
        this.scrollView = scrollView;
        this.tvCount = tvCount;
        this.tvCountTips = tvCountTips;
        this.tvPumpkinCount = tvPumpkinCount;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container; the caller places the returned root itself.
     */
    @NonNull
    public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach off and adds the view afterwards. The reason is that
        // LayoutInflater returns the parent, not the layout's root, when it attaches, and bind
        // needs the layout's own root to search and cast.
        View root = inflater.inflate(R.layout.fragment_discover_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static DiscoverLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup breaks out of the block,
        // the message below therefore names exactly the view that was missing.
        int id;
        // Labelled block: each failed lookup breaks to the throw that follows it. Reaching the
        // return means every view was found.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. If several views are
            // missing, only the first in this order is reported.
            id = R.id.iv_claim;
            // The typed lookup casts its result without checking. A view of another class under
            // this id throws ClassCastException at this assignment, not the missing-view error.
            ImageView ivClaim = ViewBindings.findChildViewById(rootView, id);
            if (ivClaim == null) {
                break missingId;
            }
            id = R.id.iv_gift;
            LottieAnimationView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }
            // This lookup and the others whose results are not passed to the constructor only
            // require the view to exist. They cover the lucky flop header and title, the mystery
            // reward views, the pumpkin, shadow and top views, the lucky flop row and the tip, and
            // the binding keeps no field for any of them.
            id = R.id.iv_lucky_flop_header;
            ImageView ivLuckyFlopHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivLuckyFlopHeader == null) {
                break missingId;
            }
            id = R.id.iv_lucky_flop_title;
            ImageView ivLuckyFlopTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivLuckyFlopTitle == null) {
                break missingId;
            }
            id = R.id.iv_mystery_reward;
            ImageView ivMysteryReward = ViewBindings.findChildViewById(rootView, id);
            if (ivMysteryReward == null) {
                break missingId;
            }
            id = R.id.iv_mystery_reward_title;
            ImageView ivMysteryRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivMysteryRewardTitle == null) {
                break missingId;
            }
            id = R.id.iv_pumpkin;
            ImageView ivPumpkin = ViewBindings.findChildViewById(rootView, id);
            if (ivPumpkin == null) {
                break missingId;
            }
            id = R.id.iv_shadow;
            ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }
            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }
            id = R.id.iv_top_title;
            ImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTopTitle == null) {
                break missingId;
            }
            id = R.id.iv_watch_ad;
            ImageView ivWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (ivWatchAd == null) {
                break missingId;
            }
            id = R.id.ll_lucky_flop;
            LinearLayout llLuckyFlop = ViewBindings.findChildViewById(rootView, id);
            if (llLuckyFlop == null) {
                break missingId;
            }
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.rv_exhibition;
            GalleryRecyclerView rvExhibition = ViewBindings.findChildViewById(rootView, id);
            if (rvExhibition == null) {
                break missingId;
            }
            id = R.id.rv_lucky_flop;
            RecyclerView rvLuckyFlop = ViewBindings.findChildViewById(rootView, id);
            if (rvLuckyFlop == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tv_count;
            RobotoBlackTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_count_tips;
            AppCompatTextView tvCountTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTips == null) {
                break missingId;
            }
            id = R.id.tv_pumpkin_count;
            TextView tvPumpkinCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPumpkinCount == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException even when every id is present.
            return new DiscoverLayoutBinding((FrameLayout) rootView, ivClaim, ivGift, ivWatchAd, loading, rvExhibition, rvLuckyFlop, scrollView, tvCount, tvCountTips, tvPumpkinCount);
        }
        // Reached only after a break. getResourceName turns the int id back into its
        // package:type/name form, so the message is readable.
        String missingName = rootView.getResources().getResourceName(id);
        // A missing required view is signalled with a NullPointerException carrying the resource
        // name, whether bind was called directly or through either inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
