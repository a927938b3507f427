/*
 * Keeps the main screen as its owner, so the listener's callbacks can act on that screen.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

/** The main screen's side of the rating dialog: once it is answered, the event guide may show. */
public final class TaskListRatingListener implements RatingDialog.Listener {
    public final PaintingTaskListActivity owner;

    public TaskListRatingListener(PaintingTaskListActivity owner) {
        this.owner = owner;
    }
}
