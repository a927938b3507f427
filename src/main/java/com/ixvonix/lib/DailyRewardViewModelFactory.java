/*
 * Lets a ViewModelProvider build a DailyRewardViewModel, whose constructor needs the reward id as
 * well as the application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/** Builds a {@link DailyRewardViewModel} for one reward picture. */
public final class DailyRewardViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String rewardId;

    public DailyRewardViewModelFactory(Application application, String rewardId) {
        this.application = application;
        this.rewardId = rewardId;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // unrelated class ends in the exception below.
        if (modelClass.isAssignableFrom(DailyRewardViewModel.class)) {
            return (T) new DailyRewardViewModel(application, rewardId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
