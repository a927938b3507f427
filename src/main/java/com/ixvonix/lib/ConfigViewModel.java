package com.ixvonix.lib;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class ConfigViewModel extends AndroidViewModel {
    @NotNull
    public final Lazy appConfig;
    @NotNull
    public final Lazy deviceConfig;

    public ConfigViewModel(@NotNull Application application) {
        super(application);
        KotlinChecks.checkNotNullParameter(application, "appContext");
        // Each field wraps a singleton provider through LazyKt.lazy; the provider reads
        // SharedPrefsHelper state each time it is invoked.
        this.appConfig = LazyKt.lazy(AppConfigProvider.INSTANCE);
        this.deviceConfig = LazyKt.lazy(DeviceConfigProvider.INSTANCE);
    }
}
