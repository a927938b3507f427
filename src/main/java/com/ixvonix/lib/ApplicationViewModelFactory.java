/*
 * Creates AndroidX view models by reflection and hands each one the Application held by the
 * factory.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class ApplicationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public ApplicationViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        KotlinChecks.checkNotNullParameter(modelClass, "modelClass");
        // Builds the requested view model from its (Application) constructor.
        try {
            // The requested class must have a public constructor that takes exactly one
            // Application, because getConstructor does not find non-public ones.
            return modelClass.getConstructor(Application.class).newInstance(this.application);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown by the constructor itself,
            // surfaces as IllegalArgumentException naming the class, with the cause kept.
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
