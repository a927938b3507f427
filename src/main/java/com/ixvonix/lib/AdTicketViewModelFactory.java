/*
 * A ViewModelProvider.Factory that builds AdTicketViewModel with the Application it was given and
 * refuses every other class.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/** Builds a {@link AdTicketViewModel} for the given application. */
public final class AdTicketViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    private final Application application;

    public AdTicketViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom passes a request for AdTicketViewModel or any of its supertypes, such
        // as ViewModel itself, so the unchecked cast holds.
        if (modelClass.isAssignableFrom(AdTicketViewModel.class)) {
            return (T) new AdTicketViewModel(application);
        }
        // Any other class fails at once, with its name in the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
