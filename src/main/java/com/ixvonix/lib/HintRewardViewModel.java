/*
 * Every grant or count change goes straight to HintManager.INSTANCE. The two LiveData fields are
 * read from HintManager once, when the model is built, so observers watch what HintManager handed
 * out rather than values kept here. Only rewardState belongs to the model itself, and only
 * addReward and setRewardState write it.
 */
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

    /** Whether hints are unlimited now (HintManager's flag). */
    @NotNull
    public final MutableLiveData<Boolean> unlimitedHint = HintManager.INSTANCE.getUnlimitedHintsLiveData();
    /** The reward hints held (HintManager's count). */
    @NotNull
    public final MutableLiveData<Integer> hintCount = HintManager.INSTANCE.getRewardHintStore().getCurrentRewardHintCount();

    public HintRewardViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
    }

    /** Adds {@code amount} reward hints; zero or negative amounts are ignored. */
    public final void grantRewardHints(int amount) {
        HintManager.INSTANCE.grantRewardHints(amount);
    }

    /** Sets the hints held to {@code count}, as a used hint leaves them. */
    public final void setHintCount(int count) {
        HintManager.INSTANCE.setRewardHintCount(count);
    }

    public final void addHints(int amount) {
        grantRewardHints(amount);
    }

    public final void addReward(int amount) {
        grantRewardHints(amount);
        // postValue delivers the value on the main thread later, so this may be called from any
        // thread, and observers see it only after the grant above.
        rewardState.postValue(amount);
    }

    public final void setRewardState(int state) {
        rewardState.postValue(state);
    }
}
