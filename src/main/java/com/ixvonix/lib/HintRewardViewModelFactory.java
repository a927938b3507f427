/*
 * Lets ViewModelProvider build a HintRewardViewModel, which has no no-argument constructor, by
 * passing it the stored Application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/** Builds a {@link HintRewardViewModel} for the given application. */
public final class HintRewardViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    private final Application application;

    public HintRewardViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class or
        // AndroidViewModel.class returns a HintRewardViewModel, while any other class, such as
        // HintViewModel.class, reaches the exception below.
        if (modelClass.isAssignableFrom(HintRewardViewModel.class)) {
            return (T) new HintRewardViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
