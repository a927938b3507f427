/*
 * Lets the ViewModel framework build a PaintingTaskViewModel that needs the application and a task
 * id. The framework calls create with the class it wants, and any class that PaintingTaskViewModel
 * can't be assigned to throws.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds a {@link PaintingTaskViewModel} for one picture. */
public final class PaintingTaskViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String taskId;

    public PaintingTaskViewModelFactory(@NonNull Application application, @NonNull String taskId) {
        this.application = application;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also passes for supertypes such as ViewModel itself, so asking for
        // ViewModel.class also gets a new PaintingTaskViewModel.
        if (modelClass.isAssignableFrom(PaintingTaskViewModel.class)) {
            return (T) new PaintingTaskViewModel(application, taskId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
