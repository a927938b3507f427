/*
 * Listens to the discount dialog's animation. When the animation ends, it passes the value of the
 * prize at `index` to the dialog's callback, if one is set, and then dismisses the dialog. The
 * other callbacks only check their argument.
 */
package com.ixvonix.lib;

import android.animation.Animator;

import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment;

import org.jetbrains.annotations.NotNull;

public final class DismissOnAnimationEnd implements Animator.AnimatorListener
{
    public final ChristmasDiscountDialogFragment dialog;
    /**
     * Index into the prize list from `getPrizes()`. It must be within that list's range, or `get`
     * throws before the dialog is dismissed.
     */
    public final int index;

    public DismissOnAnimationEnd(ChristmasDiscountDialogFragment dialog, int index)
    {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator)
    {
        KotlinChecks.checkNotNullParameter(animator, "animator");
        ResultCallback2 callback = this.dialog.callback;
        if (callback != null)
        {
            callback.onResult(((Prize) ChristmasDiscountDialogFragment.ChristmasDiscountUtil.getPrizes().get(index)).value);
        }

        // `dismissAllowingStateLoss` lets the dismissal go ahead even after the dialog's state has
        // been saved, where a plain `dismiss` would throw.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator)
    {
        KotlinChecks.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator)
    {
        KotlinChecks.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator)
    {
        KotlinChecks.checkNotNullParameter(animator, "animator");
    }
}
