/*
 * Owns a TaskStore for one task type and exposes its state as a StateFlow shared in the given
 * scope; reset replaces the store's state with a fresh one from TaskStateFactory.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class TaskStateHolder implements TaskStateSource {
    public final int taskType;
    @NotNull
    public final TaskStore store;
    @NotNull
    public final StateFlow state;

    public TaskStateHolder(int i, CoroutineScope coroutineScopeRef) {
        this.taskType = i;
        TaskStore taskStore = new TaskStore(i, coroutineScopeRef);
        this.store = taskStore;
        // Sharing starts eagerly in the scope, so collection from the store begins at once. Until
        // the first value arrives, state reads Initial for type 0 and Running(type) for any other
        // type.
        this.state = FlowKt.stateIn(new TaskStateFlow(taskStore.stateFlow), coroutineScopeRef, SharingStarted.Companion.getEagerly(), i == 0 ? TaskState.Status.Initial.INSTANCE : new TaskState.Status.Running(i));
    }

    @Override
    @NotNull
    public final StateFlow<TaskState.Status> getState() {
        return this.state;
    }

    @Override
    public final void reset() {
        TaskStore taskStore = this.store;
        int i = this.taskType;
        // The new value is written into the store's mutable state and reaches subscribers through
        // state.
        taskStore.mutableState.setValue(TaskStateFactory.create(i, taskStore.source));
    }
}
