package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Grants reward hints once a reward (a watched ad, a finished task, a bought pack) has been
 * earned; the hints themselves are counted by {@link HintManager}. {@link #rewardState} tells the
 * screen which reward was last handed out.
 */
public final class HintRewardViewModel extends AndroidViewModel {
    @NotNull
    public final Application application;
    @NotNull
    public final MutableLiveData<Integer> rewardState = new MutableLiveData<>(0);

    public HintRewardViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
    }

    /** Adds {@code amount} reward hints; zero or negative amounts are ignored. */
    public final void grantRewardHints(int amount) {
        HintManager.INSTANCE.grantRewardHints(amount);
    }

    public final void addHints(int amount) {
        grantRewardHints(amount);
    }

    public final void addReward(int amount) {
        grantRewardHints(amount);
        rewardState.postValue(amount);
    }

    public final void setRewardState(int state) {
        rewardState.postValue(state);
    }
}
