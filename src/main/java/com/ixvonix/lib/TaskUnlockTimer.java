/*
 * Runs a four-second CountDownTimer for the draw. Each tick picks a random id other than the
 * current one and highlights it; the finish records the last pick as unlocked and opens its
 * dialog. The ids are copied at construction, so later changes to the caller's list do not affect
 * the draw.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PrincessEventInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;

/**
 * The princess event's draw: for 4 seconds the highlight hops every 250 ms among the locked
 * pictures; the last one it lands on is unlocked and offered to colour.
 */
public final class TaskUnlockTimer extends CountDownTimer {
    public final PrincessEventFragment fragment;
    public final List<String> taskIds;
    public String selected;

    public TaskUnlockTimer(PrincessEventFragment fragment, List taskIds) {
        super(4_000, 250);
        this.fragment = fragment;
        this.taskIds = new ArrayList<>((List<String>) taskIds);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The current pick is left out, so the highlight always moves.
        List<String> remaining = new ArrayList<>();
        for (String id : taskIds) {
            if (!id.equals(selected)) {
                remaining.add(id);
            }
        }
        // With one id, remaining is empty, next is null and the pick stays put. With no ids,
        // selected stays null.
        String next = (String) CollectionUtils.randomOrNull(remaining, Random.Default);
        if (next != null) {
            selected = next;
        }
        fragment.highlightTask(selected);
    }

    @Override
    public void onFinish() {
        // The flag is cleared first, so it is down on both the empty path and the unlock path.
        fragment.hasPendingUnlock = false;
        // Covers a finish before any tick has picked an id.
        if (selected == null) {
            selected = (String) CollectionUtils.randomOrNull(taskIds, Random.Default);
        }
        // An empty id list ends with the highlight cleared and nothing unlocked.
        if (selected == null) {
            fragment.highlightTask(null);
            return;
        }
        PrincessEventInfo.Companion.getPrincessEventInfo().recordTaskUnlocked(selected);
        fragment.showUnlockDialog(selected);
    }
}
