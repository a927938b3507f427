/*
 * Gives code direct references to the lucky-draw dialog's views so they need no repeated lookups.
 * inflate builds the layout and hands it to bind, which finds each required view by id and fails
 * fast if the layout lacks one. The constructor only stores what bind found.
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

/**
 * View binding of R.layout.dialog_christmas_discount, the Christmas lucky-draw dialog: the turntable, the spin button and the close icon.
 */
public final class DialogChristmasDiscountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final AppCompatTextView spinTv;
    @NonNull
    public final AppCompatImageView turntableIv;

    public DialogChristmasDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView spinTv, @NonNull AppCompatImageView turntableIv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.spinTv = spinTv;
        this.turntableIv = turntableIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChristmasDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChristmasDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand, so bind receives the layout root
        // itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_christmas_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static DialogChristmasDiscountBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so when a break leaves the block the id still
        // names the first missing view.
        missingId: {
            id = R.id.close_iv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }
            id = R.id.spin_tv;
            AppCompatTextView spinTv = ViewBindings.findChildViewById(rootView, id);
            if (spinTv == null) {
                break missingId;
            }
            id = R.id.turntable_iv;
            AppCompatImageView turntableIv = ViewBindings.findChildViewById(rootView, id);
            if (turntableIv == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws.
            return new DialogChristmasDiscountBinding((ConstraintLayout) rootView, closeIv, spinTv, turntableIv);
        }
        // getResourceName gives the full package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
