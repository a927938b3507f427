/*
 * Gives code direct references into dialog_get_reward_layout. inflate builds the layout and passes
 * it to bind, which checks five child ids in order and fails fast on the first missing one. Only
 * three of the five end up in fields, next to the root.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

/**
 * View binding of R.layout.dialog_get_reward_layout, the get-reward dialog: the reward icon, its count and a tip.
 */
public final class DialogGetRewardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivRewardIcon;
    @NonNull
    public final FredokaOneRegularTextView tvRewardCount;
    @NonNull
    public final RobotoMediumTextView tvRewardTip;

    public DialogGetRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRewardIcon, @NonNull FredokaOneRegularTextView tvRewardCount, @NonNull RobotoMediumTextView tvRewardTip) {
        this.rootView = rootView;
        this.ivRewardIcon = ivRewardIcon;
        this.tvRewardCount = tvRewardCount;
        this.tvRewardTip = tvRewardTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, the root's XML layout params are not resolved against
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added manually, so bind sees the layout root; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_get_reward_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static DialogGetRewardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id that was not
        // found.
        missingId: {
            id = R.id.iv_congratulation;
            // iv_congratulation and iv_sunshine must exist for bind to succeed, but the binding
            // keeps no field for them.
            ImageView ivCongratulation = ViewBindings.findChildViewById(rootView, id);
            if (ivCongratulation == null) {
                break missingId;
            }
            id = R.id.iv_reward_icon;
            ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardIcon == null) {
                break missingId;
            }
            id = R.id.iv_sunshine;
            ImageView ivSunshine = ViewBindings.findChildViewById(rootView, id);
            if (ivSunshine == null) {
                break missingId;
            }
            id = R.id.tv_reward_count;
            // The count and tip must be the app's own text view classes; a view of another class
            // at these ids fails the assignment's cast.
            FredokaOneRegularTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardCount == null) {
                break missingId;
            }
            id = R.id.tv_reward_tip;
            RobotoMediumTextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast.
            return new DialogGetRewardLayoutBinding((ConstraintLayout) rootView, ivRewardIcon, tvRewardCount, tvRewardTip);
        }
        // The message carries the full resource name of the missing id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
