/*
 * Runs one save as a coroutine body: invokeSuspend hands the constructor's list to
 * DiscoverViewModel.saveLuckyFlopTasks and returns Unit. create copies the job onto each new
 * continuation, keeping the same list. invoke chains create and invokeSuspend, so one call both
 * builds and runs the body. The body never suspends, so the save happens in a single step.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Keeps today's flipped and finished lucky flop cards of the discover page (launched in its view model's scope). */
public final class UpdateLuckyFlopTasksJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list object is handed on by every copy that create makes.
     */
    public final List<PaintingTaskBrief> tasks;

    public UpdateLuckyFlopTasksJob(List<PaintingTaskBrief> tasks, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.tasks = tasks;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateLuckyFlopTasksJob(tasks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateLuckyFlopTasksJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failure result passed in is rethrown here, and then nothing is saved.
        ResultKt.throwOnFailure(obj);
        DiscoverViewModel.saveLuckyFlopTasks(tasks);
        return Unit.INSTANCE;
    }
}
