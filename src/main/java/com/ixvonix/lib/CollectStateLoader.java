/*
 * load runs collectedIds on one shared background thread and posts the id set, or the exception
 * thrown, to the main looper. The executor has a single thread, so loads run one after another in
 * the order they were requested. collectedIds itself merges the stored id set with the ids of
 * briefs whose isCollect() is 1.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads which pictures the user collected, off the main thread, and hands the set of their ids to
 * a callback on the main thread. The collected ids are those kept under
 * {@link #PREF_COLLECTED_TASK_IDS} and those of the loaded pictures marked collected.
 */
public final class CollectStateLoader {
    public static final String PREF_COLLECTED_TASK_IDS = "prefCollectedTaskIds";

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CollectStateLoader() {
    }

    /** Receives the collected ids, or the failure that kept them from being read. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(@NotNull Throwable t);
    }

    public static void load(Callback callback) {
        IO.execute(() -> {
            try {
                Set<String> ids = collectedIds();
                // The set reaches onSuccess typed as Object, so the callback must cast it back to
                // a set of strings.
                MAIN.post(() -> callback.onSuccess(ids));
            } catch (Exception e) {
                MAIN.post(() -> callback.onFailure(e));
            }
        });
    }

    public static Set<String> collectedIds() {
        // The ids are copied into a new HashSet, so adding brief ids leaves the set PrefUtils
        // returned unchanged; an id found in both sources is kept once.
        Set<String> ids = new HashSet<>(PrefUtils.getStringSet(PREF_COLLECTED_TASK_IDS));
        for (PaintingTaskBrief brief : TaskBriefRepository.allBriefs()) {
            if (brief.isCollect() == 1) {
                ids.add(brief.getId());
            }
        }
        return ids;
    }
}
