/*
 * Handles only kind 7, and any other kind throws at the first change. The changed value is not
 * read; instead, the activity's own themeRewards and adEnabled are redrawn.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * LiveData observer of the theme screen, as the other dispatchers: kind 7 watches the events, whose
 * active collecting event decides the theme's gather-props rewards, and redraws the rewards.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 7: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                // Before the views exist there is nothing to redraw; the theme load draws them.
                if (activity.ivGift != null) {
                    // The redraw uses the rewards and ad flag already stored on the activity, not
                    // the observed value.
                    activity.updateRewardViews(activity.themeRewards, activity.adEnabled);
                }
                return;
            }
            default:
                // An unlisted kind fails at the first emitted value, not when the observer is
                // made.
                throw new IllegalArgumentException("No observer of kind " + kind);
        }
    }
}
