package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class TaskStateHolder implements TaskStateSource {
    public final int taskType;
    @NotNull
    public final TaskStore store;
    @NotNull
    public final StateStream state;

    public TaskStateHolder(int i, CoroutineScopeRef coroutineScopeRef) {
        this.taskType = i;
        TaskStore taskStore = new TaskStore(i, coroutineScopeRef);
        this.store = taskStore;
        // The state starts as Initial for task type 0 and as Running with the type for any other
        // value, until the store emits.
        this.state = CardEventRepository.stateIn(new TaskStateFlow(taskStore.stateFlow), coroutineScopeRef, FlowStartPolicy.Companion.getDefault(), i == 0 ? TaskState.Status.Initial.INSTANCE : new TaskState.Status.Running(i));
    }

    @Override
    @NotNull
    public final ReadableState<TaskState.Status> getState() {
        throw null;
    }

    @Override
    public final void reset() {
        TaskStore taskStore = this.store;
        int i = this.taskType;
        // Replaces the store's current state with a fresh one built from the same type and source.
        taskStore.mutableState.setValue(TaskStateFactory.create(i, taskStore.source));
    }
}
