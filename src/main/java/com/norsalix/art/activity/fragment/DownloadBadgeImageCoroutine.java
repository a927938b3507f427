/*
 * Suspend lambda that starts a Glide bitmap load of the badge URL into a new BadgeImageTarget
 * bound to the activity. invoke builds a fresh instance through create and runs invokeSuspend once
 * with Unit. The body never suspends: it returns the Glide target when the load is queued, or Unit
 * if setting it up throws, after posting an error runnable to the UI thread and logging the
 * exception. Saving and success or failure toasts come later, from the target's callbacks.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.ixvonix.lib.DownloadErrorRunnable;
import com.ixvonix.lib.CrashReporter;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment$Companion$downloadBadgeImage$2", f = "BadgeQuestCollectedFragment.kt", l = {}, m = "invokeSuspend")
public final class DownloadBadgeImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Cast to FragmentActivity for Glide.with, so callers must pass a FragmentActivity or setup
    // throws and takes the error path.
    public final Activity activity;
    public final String badgeUrl;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Object obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any Glide work
        // starts.
        ResultKt.throwOnFailure($result);
        try {
            BadgeImageTarget badgeImageTarget = new BadgeImageTarget(activity);
            // into returns as soon as the request is queued, so download or save errors happen
            // later and reach BadgeImageTarget, not this catch block.
            obj = Glide.with((FragmentActivity) activity).asBitmap().load(badgeUrl).into(badgeImageTarget);
        } catch (Exception e) {
            Activity activity = this.activity;
            activity.runOnUiThread(new DownloadErrorRunnable(activity, 1));
            CrashReporter.log(e);
            obj = Unit.INSTANCE;
        }
        return obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but otherwise ignored; only the activity, URL and
        // continuation carry into the new instance that then runs.
        return ((DownloadBadgeImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadBadgeImageCoroutine(activity, badgeUrl, (Continuation) continuation);
    }

    public DownloadBadgeImageCoroutine(Activity activity, String imageUrl, Continuation<? super DownloadBadgeImageCoroutine> continuation) {
        // Arity 2 matches the two arguments of Function2 taken by invoke.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.badgeUrl = imageUrl;
    }
}
