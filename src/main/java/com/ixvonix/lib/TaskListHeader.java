/*
 * A plain holder for the header's new-mark view.
 */
package com.ixvonix.lib;

import android.view.View;

/**
 * The header over the main picture list. Its new mark tells that new pictures came since the list
 * was last opened (see {@link TaskListHeaders}).
 */
public final class TaskListHeader {
    public final View newMark;

    public TaskListHeader(View newMark) {
        this.newMark = newMark;
    }
}
