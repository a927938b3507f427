package com.norsalix.art.activity;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsHelper;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.Counter;
import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.CoroutineSingletons;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.Function2Interface;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ResultKt;
import com.ixvonix.lib.SuspendLambda;
import com.ixvonix.lib.ToastHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the result of clearing the cache: the total kilobytes collected in the shared Counter.
 */
@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1$3", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheToastCoroutine extends SuspendLambda implements Function2Interface {
    public final SettingsActivity activity;
    public final Counter counter;

    // The counter must already hold the final total. ClearCacheCoroutine launches this only after
    // its deletion loop.
    public ClearCacheToastCoroutine(SettingsActivity settingsActivity, Counter counter, Continuation2<? super ClearCacheToastCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.activity = settingsActivity;
        this.counter = counter;
    }

    @Override
    @NotNull
    public final Continuation2<AnalyticsHelper> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        return (Continuation2<AnalyticsHelper>) (Continuation2) new ClearCacheToastCoroutine(this.activity, this.counter, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheToastCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(AnalyticsHelper.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = ToastHelper.toastDuration;
        AppCompatActivity appCompatActivity = this.activity;
        Resources resources = appCompatActivity.getResources();
        Object[] args = new Object[1];
        // The count is in kilobytes, truncated per deleted entry, so the message can show 0 even
        // when small files were removed.
        args[0] = new Integer(this.counter.count);
        String string = resources.getString(R.string.settings_clear_cache_message, args);
        KotlinChecks.checkNotNullValue(string, "resources.getString(R.st\u2026cache_message, clearSize)");
        ToastHelper.instance.makeText(appCompatActivity, string, 0, 0).show();
        return AnalyticsHelper.INSTANCE;
    }
}
