/*
 * View model for a pending diamond reward and the current step of a reward flow. Both live-data
 * fields point to static objects, so every instance and every screen sees and changes the same
 * values. loadReward sets the pending amount, claimReward pays it and resets it to 0, and setStep
 * also grants a hint at step 1.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * A diamond reward waiting to be claimed (new user, lucky draw, exhibition steps). {@link #reward}
 * holds the amount shown; it is added to the balance only by {@link #claimReward}. The reward and
 * the step are the app's, shared by every instance; step 1 gives a hint (HintManager's count).
 */
public final class RewardViewModel extends AndroidViewModel {
    /**
     * Both start at 0: nothing pending, no step.
     */
    private static final MutableLiveData<Integer> SHARED_REWARD = new MutableLiveData<>(0);
    private static final MutableLiveData<Integer> SHARED_STEP = new MutableLiveData<>(0);
    @NotNull
    public final MutableLiveData<Integer> reward = SHARED_REWARD;
    @NotNull
    public final MutableLiveData<Integer> step = SHARED_STEP;

    public RewardViewModel(@NotNull Application application) {
        super(application);
    }

    /** The amount DiamondRewards gives for a reward of {@code type} (1 to 5). */
    private static int amountOf(int type) {
        switch (type) {
            case 1: return DiamondRewards.rewardA;
            case 2: return DiamondRewards.rewardB;
            case 3: return DiamondRewards.rewardC;
            case 4: return DiamondRewards.rewardD;
            case 5: return DiamondRewards.rewardE;
            // Any other type maps to 0, so loading shows nothing pending and claiming passes 0 to
            // DiamondRewards.add.
            default: return 0;
        }
    }

    @NotNull
    public final LiveData<Integer> getRewardData() {
        return reward;
    }

    /** Shows the reward of {@code type} as waiting. */
    public final void loadReward(int type) {
        // postValue delivers on the main thread later, so a read right after may still see the old
        // amount.
        reward.postValue(amountOf(type));
    }

    /** Adds the reward of {@code type} to the diamond balance, and clears the waiting amount. */
    public final void claimReward(int type) {
        // The amount is recomputed from type, not read from the waiting value, so a claim pays
        // even when loadReward was never called.
        DiamondRewards.add(amountOf(type));
        reward.postValue(0);
    }

    public final void setStep(int value) {
        step.postValue(value);
        // Example: setStep(1) posts 1 and grants one reward hint; setStep(2) only posts 2; calling
        // setStep(1) twice grants two hints.
        if (value == 1) {
            HintManager.grantRewardHints(1);
        }
    }
}
