/*
 * Shows a toast with the kilobytes freed by a cache clear, read from the Counter that
 * ClearCacheCoroutine filled before launching this coroutine.
 */
package com.norsalix.art.activity;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.color.by.numbers.coloring.events.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.ixvonix.lib.Counter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import com.ixvonix.lib.KotlinChecks;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.ixvonix.lib.ToastHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the activity, used both for resources and as the toast context, and the shared Counter.
 * Like the clearing coroutine, it finishes in one call without suspending.
 */
@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1$3", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity activity;
    public final Counter counter;

    public ClearCacheToastCoroutine(SettingsActivity settingsActivity, Counter counter, Continuation<? super ClearCacheToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = settingsActivity;
        this.counter = counter;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearCacheToastCoroutine(this.activity, this.counter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheToastCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so no toast is shown for it.
        ResultKt.throwOnFailure(obj);
        int i = ToastHelper.toastDuration;
        AppCompatActivity appCompatActivity = this.activity;
        Resources resources = appCompatActivity.getResources();
        Object[] args = new Object[1];
        // The count is boxed as the single format argument of settings_clear_cache_message; a
        // clear that freed 6 KB fills it with 6.
        args[0] = new Integer(this.counter.count);
        String string = resources.getString(R.string.settings_clear_cache_message, args);
        KotlinChecks.checkNotNullValue(string, "resources.getString(R.st\u2026cache_message, clearSize)");
        // The toast is built through ToastHelper.instance with the activity as its context.
        ToastHelper.instance.makeText(appCompatActivity, string, 0, 0).show();
        return Unit.INSTANCE;
    }
}
