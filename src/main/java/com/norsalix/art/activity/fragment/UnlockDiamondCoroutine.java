/*
 * The coroutine body launched by PromotionDialogCallback after a ticket or diamonds are spent to
 * unlock a painting task. It records the task's id with the diamond source through
 * TaskUnlockRecorder and returns Unit. It never suspends, so it completes on its first run.
 */
package com.norsalix.art.activity.fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.ixvonix.lib.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.ixvonix.lib.TaskUnlockRecorder;
import kotlin.Unit;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.BadgeQuestDetailFragment$taskClickListener$1$showRewardLoadingDialog$1$onConsumeDiamond$1", f = "BadgeQuestDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlockDiamondCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgeQuestDetailDialog fragment;
    public final PaintingTaskBrief brief;

    public UnlockDiamondCoroutine(BadgeQuestDetailDialog fragment, PaintingTaskBrief brief, Continuation<? super UnlockDiamondCoroutine> continuation) {
        // Arity 2 matches Function2, which takes the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each start gets a fresh instance with the same fragment and brief, so no instance is
        // shared between launches.
        return (Continuation<Unit>) (Continuation) new UnlockDiamondCoroutine(fragment, brief, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UnlockDiamondCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        // unlockTaskViewModel must be set on the fragment. Otherwise this throws an
        // uninitialized-property exception and nothing is recorded.
        if (fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        // The source label is diamond for both spending paths in PromotionDialogCallback.
        TaskUnlockRecorder.recordUnlock(brief.getId(), "diamond");
        return Unit.INSTANCE;
    }
}
