/*
 * Lets ViewModelProvider build a HintViewModel by handing it the Application the factory was
 * given.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/** Builds a {@link HintViewModel} for the given application. */
public final class HintViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    private final Application application;

    public HintViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // HintViewModel.class and its supertypes, e.g. ViewModel.class, pass this check;
        // HintRewardViewModel.class fails it and throws below.
        if (modelClass.isAssignableFrom(HintViewModel.class)) {
            return (T) new HintViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
