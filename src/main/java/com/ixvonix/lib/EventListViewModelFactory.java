/*
 * Builds EventListViewModel for ViewModelProvider from the application it was given.
 * ViewModelProvider calls create only when its store has no model for the key, so each owner keeps
 * one instance.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the event list's view model for the application. */
public final class EventListViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public EventListViewModelFactory(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts ViewModel itself; any unrelated class throws.
        if (modelClass.isAssignableFrom(EventListViewModel.class)) {
            return (T) new EventListViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
