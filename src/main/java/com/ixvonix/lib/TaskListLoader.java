/*
 * Wraps list preparation in a Completable. The hideDone flag decides whether finished pictures
 * stay in the shown list.
 */
package com.ixvonix.lib;

import androidx.privacysandbox.ads.adservices.java.internal.DispatchAdapter;

import com.norsalix.art.model.PaintingTaskBriefList;

import io.reactivex.Completable;

/**
 * Puts the stored colouring state on each picture of a list and picks the pictures to show: all,
 * or (hideDone) only those not finished.
 */
public final class TaskListLoader {
    public static final int listType = 0;

    /** Whether finished pictures are left out of the shown list. */
    public final boolean hideDone;

    public TaskListLoader(boolean hideDone) {
        this.hideDone = hideDone;
    }

    /** Completes once the list's states and shown list are set (on the thread it is subscribed on). */
    public final Completable load(PaintingTaskBriefList list) {
        // Completable.create defers the work. Nothing runs until something subscribes, and each
        // subscription runs the work again on the same list.
        return Completable.create(new DispatchAdapter(19, list, this));
    }
}
