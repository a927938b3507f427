/*
 * Holds typed references to a card layout's views, so callers can set text without looking views
 * up: a constraint-layout root and three text views for title, subtitle and description. The
 * constructor only stores the references it is given, and getRoot exposes the root so the card can
 * be attached as a whole.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FredokaOneRegularTextView titleView;
    @NonNull
    public final FredokaOneRegularTextView subtitleView;
    @NonNull
    public final RobotoMediumTextView descriptionView;

    public ItemCardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FredokaOneRegularTextView titleView,
            @NonNull FredokaOneRegularTextView subtitleView,
            @NonNull RobotoMediumTextView descriptionView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor; this is the view to add to a
     * parent or hand to a view holder.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
