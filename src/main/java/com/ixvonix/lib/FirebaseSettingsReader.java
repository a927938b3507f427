/*
 * Reads Firebase session settings from the app manifest's meta-data and exposes them as nullable
 * overrides. The constructor loads the meta-data bundle once. Each getter checks for one key and
 * returns null when that key is absent, which lets the caller tell "not set" from a real value.
 * refresh has nothing to reload and returns at once.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FirebaseSettingsReader implements SessionSettingsProvider {
    public final Bundle metaData;

    public FirebaseSettingsReader(@NotNull Context context) {
        Bundle bundle;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle appMetaData = applicationInfo.metaData;
            if (appMetaData != null) {
                bundle = appMetaData;
            } else {
                // Bundle.EMPTY stands in when the app declares no meta-data, so the getters never
                // touch a null bundle and simply report every key as missing.
                bundle = Bundle.EMPTY;
            }
            this.metaData = bundle;
        } catch (Throwable th) {
            // Any failure, including a checked NameNotFoundException, is rethrown unchanged
            // through sneakyThrow, so construction fails with the original exception type.
            throw sneakyThrow(th);
        }
    }

    @Override
    @Nullable
    public final Object refresh(@NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }


    @Override
    @Nullable
    public final Double getSamplingRate() {
        String KEY_FIREBASE_SESSIONS_SAMPLING_RATE = "firebase_sessions_sampling_rate";
        if (metaData.containsKey(KEY_FIREBASE_SESSIONS_SAMPLING_RATE)) {
            // If the key exists but holds something other than a double, getDouble returns 0.0
            // rather than null.
            return Double.valueOf(metaData.getDouble(KEY_FIREBASE_SESSIONS_SAMPLING_RATE));
        }

        return null;
    }

    @Override
    @Nullable
    public final Boolean getSessionsEnabled() {
        String KEY_FIREBASE_SESSIONS_ENABLED = "firebase_sessions_enabled";
        if (metaData.containsKey(KEY_FIREBASE_SESSIONS_ENABLED)) {
            return Boolean.valueOf(metaData.getBoolean(KEY_FIREBASE_SESSIONS_ENABLED));
        }

        return null;
    }

    @Override
    @Nullable
    public final DurationValue getRestartTimeout() {
        String KEY_FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout";
        if (metaData.containsKey(KEY_FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT)) {
            // The value is read as whole seconds. For example, 1800 becomes a 30 minute duration,
            // and a non-int entry reads as 0 seconds.
            int valueSeconds = metaData.getInt(KEY_FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT);
            return new DurationValue(DurationKt.toDuration(valueSeconds, DurationUnit.SECONDS));
        }

        return null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
