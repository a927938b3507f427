/*
 * Attached to the won card's scale-in animation. When it ends, the listener swaps the dialog's
 * locked container for the unlocked one and fades that in with the dialog's animateIn. It does the
 * same for the title when the dialog has one, then marks the dialog as shown. Start and repeat
 * need no action.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.CardEventUnlockDialog;

/**
 * Once the card event's won card has scaled in locked, it turns over: the locked side goes and
 * the unlocked picture (with its title) fades in.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final CardEventUnlockDialog dialog;
    public final FragmentActivity activity;

    public AnimationEndListener(CardEventUnlockDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The animation can end after the dialog's view was destroyed or after the activity began
        // finishing; the method then returns before touching any view, and isShown keeps its old
        // value.
        if (dialog.getView() == null || activity.isFinishing()) {
            return;
        }
        dialog.lockedContainer.setVisibility(View.GONE);
        dialog.unlockedContainer.setVisibility(View.VISIBLE);
        CardEventUnlockDialog.animateIn(dialog, dialog.unlockedContainer);
        // The title container is optional: without it only the picture is revealed, and isShown is
        // still set.
        if (dialog.titleContainer != null) {
            dialog.titleContainer.setVisibility(View.VISIBLE);
            CardEventUnlockDialog.animateIn(dialog, dialog.titleContainer);
        }
        dialog.isShown = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
