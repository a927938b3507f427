/*
 * Carries the key of the module whose screen it serves. The key is set once in the constructor and
 * never changes afterwards.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** The view model of one module's screen, keyed by the module. */
public final class ModuleViewModel extends AndroidViewModel {
    @NotNull
    public final String moduleKey;

    public ModuleViewModel(@NotNull Application application, @NotNull String moduleKey) {
        super(application);
        this.moduleKey = moduleKey;
    }
}
