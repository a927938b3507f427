package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Every requested class gets an AppViewModel; create casts it unchecked to T, so asking for any
 * other class fails only when the caller uses the result.
 */
public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final Application application;

    public AppViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new AppViewModel(this.application);
    }
}
