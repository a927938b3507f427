package com.ixvonix.lib;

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
        // Each field wraps a singleton provider through LazyFactory2.create; the provider reads
        // SharedPrefsHelper state each time it is invoked.
        this.appConfig = LazyFactory2.create(AppConfigProvider.INSTANCE);
        this.deviceConfig = LazyFactory2.create(DeviceConfigProvider.INSTANCE);
    }
}
