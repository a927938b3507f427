/*
 * Application-scoped view model that keeps the application it was created with and a lazy cache.
 * Through DefaultInitializer, the cache reads ServiceLocator.instance only on first access.
 */
package com.ixvonix.lib;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class AppStateViewModel extends AndroidViewModel {
    @NotNull
    public final Application application;
    @NotNull
    public final Lazy cache;

    public AppStateViewModel(@NotNull Application appContext) {
        super(appContext);
        KotlinChecks.checkNotNullParameter(appContext, "appContext");
        application = appContext;
        cache = LazyKt.lazy(DefaultInitializer.INSTANCE);
    }
}
