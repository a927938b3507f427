/*
 * Holds typed references to the views of the lucky flop dialog layout, found once so that callers
 * avoid repeated lookups. inflate builds the layout and binds it. bind takes a root that is
 * already inflated, finds each required child by id and fails at the first one missing. Every
 * field is non-null once an instance exists, because construction happens only after all lookups
 * succeed.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoMediumTextView;

/**
 * View binding of R.layout.dialog_lucky_flop_layout, the lucky flop dialog: the card cover, its faces and the texts around it.
 */
public final class LuckyFlopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout flCover;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group gpText;
    /**
     * A Lottie view, so the bonus is played as an animation rather than shown as a still image.
     */
    @NonNull
    public final LottieAnimationView ivBonus;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivCoverLoadFinish;
    @NonNull
    public final ImageView ivRareTag;
    @NonNull
    public final ImageView ivShadowBorder;
    /**
     * Not the same view as loadingView: this one is the app's LoadingView, and that one is a
     * CardView.
     */
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final CardView loadingView;
    @NonNull
    public final RobotoMediumTextView tvCheer;
    @NonNull
    public final RobotoMediumTextView tvCollect;
    @NonNull
    public final RobotoMediumTextView tvRareTip;
    @NonNull
    public final TextView tvTip;

    /**
     * Stores the views as given and checks nothing; bind supplies them after finding each one.
     */
    public LuckyFlopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flCover, @NonNull Group gpText, @NonNull LottieAnimationView ivBonus, @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull ImageView ivCoverLoadFinish, @NonNull ImageView ivRareTag, @NonNull ImageView ivShadowBorder, @NonNull LoadingView loading, @NonNull CardView loadingView, @NonNull RobotoMediumTextView tvCheer, @NonNull RobotoMediumTextView tvCollect, @NonNull RobotoMediumTextView tvRareTip, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.gpText = gpText;
        this.ivBonus = ivBonus;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivCoverLoadFinish = ivCoverLoadFinish;
        this.ivRareTag = ivRareTag;
        this.ivShadowBorder = ivShadowBorder;
        this.loading = loading;
        this.loadingView = loadingView;
        this.tvCheer = tvCheer;
        this.tvCollect = tvCollect;
        this.tvRareTip = tvRareTip;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root handed to the constructor, which ViewBinding callers use as the view to show.
        return rootView;
    }

    @NonNull
    public static LuckyFlopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyFlopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the parent's layout params apply without adding
        // the view; the add below is done by hand only when asked.
        View root = inflater.inflate(R.layout.dialog_lucky_flop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the root whether or not it was attached.
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static LuckyFlopBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so when the block breaks, it names the view that was
        // missing.
        int id;
        // A labelled block: any null lookup breaks out to the throw below, and reaching the end
        // returns the binding.
        missingId: {
            id = R.id.fl_cover;
            // findChildViewById searches the root's descendants for the id and returns null when
            // it is absent.
            ConstraintLayout flCover = ViewBindings.findChildViewById(rootView, id);
            if (flCover == null) {
                break missingId;
            }
            id = R.id.gp_text;
            Group gpText = ViewBindings.findChildViewById(rootView, id);
            if (gpText == null) {
                break missingId;
            }
            id = R.id.iv_bonus;
            LottieAnimationView ivBonus = ViewBindings.findChildViewById(rootView, id);
            if (ivBonus == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_cover_load_finish;
            ImageView ivCoverLoadFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverLoadFinish == null) {
                break missingId;
            }
            id = R.id.iv_rare_tag;
            ImageView ivRareTag = ViewBindings.findChildViewById(rootView, id);
            if (ivRareTag == null) {
                break missingId;
            }
            id = R.id.iv_shadow_border;
            ImageView ivShadowBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivShadowBorder == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.loading_view;
            CardView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.tv_cheer;
            RobotoMediumTextView tvCheer = ViewBindings.findChildViewById(rootView, id);
            if (tvCheer == null) {
                break missingId;
            }
            id = R.id.tv_collect;
            RobotoMediumTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }
            id = R.id.tv_rare_tip;
            RobotoMediumTextView tvRareTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRareTip == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here.
            return new LuckyFlopBinding((ConstraintLayout) rootView, flCover, gpText, ivBonus, ivClose, ivCover, ivCoverLoadFinish, ivRareTag, ivShadowBorder, loading, loadingView, tvCheer, tvCollect, tvRareTip, tvTip);
        }
        // getResourceName gives the full package:type/entry name of the missing id, such as one
        // ending in id/tv_tip.
        String missingName = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; a layout without a required view
        // fails right at bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
