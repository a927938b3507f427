/*
 * A Runnable that carries a target object and a kind code, and on run casts the target to fit the
 * kind. Only kind 2 is handled: it scrolls a ThemeDetailActivity's task list smoothly back to the
 * top.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * A screen's step posted to run a little later, as the other dispatchers: kind selects it, target
 * is the screen. 2 scrolls the theme screen's task list back to its top once a new page is shown.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // The cast throws ClassCastException if kind 2 is paired with any other target.
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                RecyclerView recyclerView = activity.rvTaskList;
                if (recyclerView == null) {
                    // Reports an unset list the way a Kotlin lateinit property does, and this call
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                    return;
                }
                recyclerView.smoothScrollToPosition(0);
                return;
            }
            default:
                // Any other kind fails only when run, not when the action is built.
                throw new IllegalArgumentException("No delayed action of kind " + kind);
        }
    }
}
