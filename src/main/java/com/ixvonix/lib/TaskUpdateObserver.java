/*
 * Makes the activity's processingTaskIds match the latest emitted set. The set is cleared first,
 * so ids missing from the new set drop out, and a null emission leaves it empty.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Copies the ids of the pictures being processed into the puzzle event screen's set. */
public final class TaskUpdateObserver extends ComposeLambdaBase implements Function1 {
    public final PuzzleEventActivity activity;

    public TaskUpdateObserver(PuzzleEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        activity.processingTaskIds.clear();
        if (value != null) {
            activity.processingTaskIds.addAll((Set<String>) value);
        }
        return Unit.INSTANCE;
    }
}
