/*
 * Holds direct references to the views of a card layout: its root ConstraintLayout, top and bottom
 * sections, a title text and a reference key text.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoMediumTextView;

public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final RobotoMediumTextView tvReferenceKey;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores each view as given; the title comes before the reference key in the argument list,
     * the reverse of the field order, so callers must pass them in that order.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvTitle, @NonNull RobotoMediumTextView tvReferenceKey) {
        this.rootView = root;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.tvTitle = tvTitle;
        this.tvReferenceKey = tvReferenceKey;
    }

    /**
     * Returns the root layout passed to the constructor as the binding's root view.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
