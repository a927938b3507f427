/*
 * A callback that opens the painting screen for a discover picture, then runs the caller's
 * follow-up action.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A discover page picture that is not finished, once its reward ad has closed: the painting screen
 * opens (from "exhibition" or "luckyFlop"), then the caller's action runs.
 */
public final class TaskOpenAction extends ComposeLambdaBase<Unit> implements Function0<Unit> {
    public final DiscoverFragment fragment;
    public final PaintingTaskBrief brief;
    public final String from;
    public final Function0 action;

    public TaskOpenAction(DiscoverFragment fragment, PaintingTaskBrief brief, String from, Function0 action) {
        super(0);
        this.fragment = fragment;
        this.brief = brief;
        this.from = from;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        Context context = fragment.getContext();
        // getContext is null once the fragment is detached. The screen then does not open, but the
        // action still runs.
        if (context != null) {
            TaskDetailDialogFragment.startActivityWithBrandSafety(fragment, PaintingTaskActivity.createIntent(context, brief, from));
        }
        // Runs after the start request, not after the screen has actually opened.
        action.invoke();
        return Unit.INSTANCE;
    }
}
