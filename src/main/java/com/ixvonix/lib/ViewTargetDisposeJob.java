/*
 * Coroutine body that disposes a view target's current request delegate and then clears the
 * manager's reference to it. create builds a fresh copy tied to the same manager, and invoke runs
 * that copy at once with Unit as input. The body never suspends.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleObserver;

import coil.request.ViewTargetRequestDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class ViewTargetDisposeJob extends SuspendLambda implements Function2Interface<Object, Object, Object> {
    public final ViewTargetRequestManager manager;

    public ViewTargetDisposeJob(ViewTargetRequestManager viewTargetRequestManager, Continuation<? super ViewTargetDisposeJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.manager = viewTargetRequestManager;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation2) {
        // Each call returns a new instance, so concurrent runs do not share state.
        return (Continuation<Unit>) (Continuation) new ViewTargetDisposeJob(this.manager, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewTargetDisposeJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failure result, its exception is rethrown before anything is
        // disposed.
        ResultKt.throwOnFailure(obj);
        ViewTargetRequestManager manager = this.manager;
        ViewTargetRequestDelegate viewTargetRequestDelegate = manager.f_3;
        if (viewTargetRequestDelegate != null) {
            // Cancels the request's job and removes the target, when it is a LifecycleObserver, and
            // the delegate from the lifecycle.
            viewTargetRequestDelegate.dispose();
        }
        // The reference is cleared even when no delegate existed, so a second run finds null and
        // does nothing.
        manager.f_3 = null;
        return Unit.INSTANCE;
    }
}
