package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.CoroutineSingletons;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.Function2Interface;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.ResultKt;
import com.ixvonix.lib.SuspendLambda;
import com.ixvonix.lib.TaskUnlockStore;
import com.ixvonix.lib.Unit;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.BadgeQuestDetailFragment$taskClickListener$1$showRewardLoadingDialog$1$onConsumeDiamond$1", f = "BadgeQuestDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlockDiamondCoroutine extends SuspendLambda implements Function2Interface {
    public final BadgeQuestDetailDialog fragment;
    public final PaintingTaskBrief brief;

    public UnlockDiamondCoroutine(BadgeQuestDetailDialog fragment, PaintingTaskBrief brief, Continuation2<? super UnlockDiamondCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        // Each create returns a new instance bound to the same fragment and task.
        return (Continuation2<Unit>) (Continuation2) new UnlockDiamondCoroutine(fragment, brief, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UnlockDiamondCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before any unlock is recorded.
        ResultKt.throwOnFailure(obj);
        // The unlock is refused with an exception if the fragment's view model was never set. The
        // store itself is then called directly.
        if (fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        TaskUnlockStore.unlock(brief.getId(), "diamond");
        return Unit.INSTANCE;
    }
}
