/*
 * Keeps the set of locked task ids for a PaintingFragment's list and redraws the fragment's
 * adapter after every change. Its static helpers give the key a brief's unlock is kept under,
 * which is the brief's id.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;
import java.util.Set;

/**
 * The painting page's picture taps: which pictures are still locked in its list, and the key a
 * picture's unlock is kept under.
 */
public final class PaintingTaskListener {
    public final PaintingFragment fragment;
    /** The pictures still locked in this list, by id. */
    private final Set<String> lockedIds = new HashSet<>();

    public PaintingTaskListener(PaintingFragment fragment) {
        this.fragment = fragment;
    }

    /** Marks the picture locked or unlocked in the list. */
    public final void setLocked(String taskId, boolean locked) {
        // Being a set, adding an id twice or removing an absent one leaves it unchanged, but the
        // adapter is still redrawn in full.
        if (locked) {
            lockedIds.add(taskId);
        } else {
            lockedIds.remove(taskId);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    public final void setTaskLocked(String taskId, boolean locked) {
        // The same as setLocked.
        setLocked(taskId, locked);
    }

    /** The key the picture's unlock is kept under. */
    public static String getUnlockKey(PaintingTaskBrief brief) {
        return brief.getId();
    }

    public static String getTaskKey(PaintingTaskBrief brief) {
        // The same key as getUnlockKey.
        return getUnlockKey(brief);
    }
}
