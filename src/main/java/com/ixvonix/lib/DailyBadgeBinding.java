/*
 * Binds the daily badge layout's root and its two child views into final fields, in the shape view
 * binding produces. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id and throws if one is missing. getRoot returns the root frame.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.color.by.numbers.coloring.events.R;

/**
 * View binding of R.layout.daily_badge, the daily badge page: the container its work is posted to and the long-press hint.
 */
public final class DailyBadgeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout longPressHintLayout;

    public DailyBadgeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ConstraintLayout longPressHintLayout) {
        this.rootView = rootView;
        this.container = container;
        this.longPressHintLayout = longPressHintLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than the parent; it
        // is added to the parent by hand just below.
        View root = inflater.inflate(R.layout.daily_badge, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view the binding holds; a missing one throws, naming its id. */
    @NonNull
    public static DailyBadgeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends each failed lookup to one shared error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.long_press_hint_layout;
            ConstraintLayout longPressHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (longPressHintLayout == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new DailyBadgeBinding((FrameLayout) rootView, container, longPressHintLayout);
        }
        // getResourceName turns the missing id into its resource name, so the message names the
        // view rather than a bare number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
