/*
 * A ViewModel with no state of its own that forwards reward-hint grants to HintManager.INSTANCE.
 * addHints and grantRewardHints do the same thing, so both names reach the one shared count.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** Adds earned reward hints (daily reward, diamond reward, feedback reward) through HintManager. */
public final class HintViewModel extends AndroidViewModel {
    public HintViewModel(@NotNull Application application) {
        super(application);
    }

    /** Adds {@code amount} reward hints; zero or negative amounts are ignored. */
    public final void grantRewardHints(int amount) {
        HintManager.INSTANCE.grantRewardHints(amount);
    }

    public final void addHints(int amount) {
        grantRewardHints(amount);
    }
}
