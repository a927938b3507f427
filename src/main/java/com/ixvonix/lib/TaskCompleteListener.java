/*
 * Adapts a Kotlin function to a Play services task listener. On success the action receives the
 * task's result; on failure the task's exception is logged.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/** Kind 1: hands a successful task's result to the action; a failed task is only logged. */
public final class TaskCompleteListener implements OnCompleteListener {
    public final Function1<Object, ?> action;
    public final int kind;

    @SuppressWarnings("unchecked")
    public TaskCompleteListener(Function1<?, ?> action, int kind) {
        // This cast is unchecked. The action must accept whatever type the task produces, or
        // invoke throws a ClassCastException.
        this.action = (Function1<Object, ?>) action;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // A cancelled task also fails this check, so it is logged with a null exception.
        if (task.isSuccessful()) {
            action.invoke(task.getResult());
        } else {
            Log.w("TaskCompleteListener", "task failed", task.getException());
        }
    }
}
