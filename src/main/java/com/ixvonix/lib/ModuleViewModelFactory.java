/*
 * View model factory that builds a ModuleViewModel from the Application and module key it was
 * given.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class ModuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;
    @NotNull
    public final String moduleKey;

    public ModuleViewModelFactory(@NotNull Application application, @NotNull String moduleKey) {
        KotlinChecks.checkNotNullParameter(moduleKey, "moduleKey");
        this.application = application;
        this.moduleKey = moduleKey;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        KotlinChecks.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is only null-checked. Callers must ask for ModuleViewModel or a
        // supertype of it, because the cast to T is unchecked and a mismatch fails where the
        // result is used.
        return (T) new ModuleViewModel(this.application, this.moduleKey);
    }
}
