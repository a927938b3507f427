/*
 * Gives code direct references to the discount reward dialog's ten views under one-letter fields,
 * each matching the id noted on it. inflate builds the layout and passes it to bind, which looks
 * up the nine child views in field order and stops at the first missing one. The constructor only
 * stores them.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.view.RobotoBlackTextView;
import com.norsalix.art.view.RobotoTextView;

/**
 * View binding of R.layout.dialog_discount_reward, the discount reward dialog: buy and claim buttons, close icons, reward image, old and new price and tag.
 */
public final class DialogDiscountRewardBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout b;

    /** R.id.buy_tv */
    @NonNull
    public final AppCompatTextView c;

    /** R.id.claim_tv */
    @NonNull
    public final AppCompatTextView d;

    /** R.id.close_iv */
    @NonNull
    public final AppCompatImageView f;

    /** R.id.dialog_bg_iv */
    @NonNull
    public final AppCompatImageView g;

    /** R.id.hint_close_iv */
    @NonNull
    public final AppCompatImageView h;

    /** R.id.old_price_tv */
    @NonNull
    public final RobotoTextView i;

    /** R.id.play_iv */
    @NonNull
    public final AppCompatImageView j;

    /** R.id.price_tv */
    @NonNull
    public final RobotoBlackTextView k;

    /** R.id.tag_iv */
    @NonNull
    public final AppCompatImageView l;

    /**
     * Arguments follow the order in which bind looks the views up. Swapping two views of the same
     * type, such as c and d, would still compile but mix up the buy and claim buttons.
     */
    public DialogDiscountRewardBinding(@NonNull ConstraintLayout b, @NonNull AppCompatTextView c, @NonNull AppCompatTextView d, @NonNull AppCompatImageView f, @NonNull AppCompatImageView g, @NonNull AppCompatImageView h, @NonNull RobotoTextView i, @NonNull AppCompatImageView j, @NonNull RobotoBlackTextView k, @NonNull AppCompatImageView l) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return b;
    }

    @NonNull
    public static DialogDiscountRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscountRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand afterwards, so bind gets the layout root itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_discount_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static DialogDiscountRewardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a break leaves the block it still names the first
        // missing view. For example, a layout without claim_tv fails on claim_tv even if later
        // views are missing too.
        missingId: {
            id = R.id.buy_tv;
            AppCompatTextView buyTv = ViewBindings.findChildViewById(rootView, id);
            if (buyTv == null) {
                break missingId;
            }
            id = R.id.claim_tv;
            AppCompatTextView claimTv = ViewBindings.findChildViewById(rootView, id);
            if (claimTv == null) {
                break missingId;
            }
            id = R.id.close_iv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }
            id = R.id.dialog_bg_iv;
            AppCompatImageView dialogBgIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBgIv == null) {
                break missingId;
            }
            id = R.id.hint_close_iv;
            AppCompatImageView hintCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (hintCloseIv == null) {
                break missingId;
            }
            id = R.id.old_price_tv;
            // The price views must be the app's Roboto text view classes; a view of another class
            // at this id still matches but fails the assignment's cast.
            RobotoTextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceTv == null) {
                break missingId;
            }
            id = R.id.play_iv;
            AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }
            id = R.id.price_tv;
            RobotoBlackTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }
            id = R.id.tag_iv;
            AppCompatImageView tagIv = ViewBindings.findChildViewById(rootView, id);
            if (tagIv == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws; the argument order here
            // decides which view becomes which letter field.
            return new DialogDiscountRewardBinding((ConstraintLayout) rootView, buyTv, claimTv, closeIv, dialogBgIv, hintCloseIv, oldPriceTv, playIv, priceTv, tagIv);
        }
        // Builds the message from the full resource name of the missing id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
