package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Every requested class gets a BadgeInfoViewModel; create casts it unchecked to T, so asking for any
 * other class fails only when the caller uses the result.
 */
public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final Application application;

    public AppViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    /** Kind 1 makes the daily pictures' view model; kind 0 the badge info one. */
    public int kind;

    public AppViewModelFactory(@NotNull Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (this.kind == 1) {
            return (T) new DailyTaskViewModel(this.application);
        }
        return (T) new BadgeInfoViewModel(this.application);
    }
}
