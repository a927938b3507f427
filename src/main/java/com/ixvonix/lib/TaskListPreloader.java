/*
 * Starts one background load per named task list key when constructed, skipping empty keys and
 * names already present in a map shared by all instances. Each load runs a KeyedTask on the io
 * scheduler, with its result observed on the main thread.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class TaskListPreloader {
    @NotNull
    public static LinkedHashMap loadedKeys = new LinkedHashMap<>();
    @NotNull
    public final List<PairValue<String, String>> taskListKeys;

    /** The keyed task lists as a map, name to list key. */
    public TaskListPreloader(@NotNull java.util.Map<String, String> taskListKeys) {
        // Converts the map to name/key pairs in the map's iteration order before the main
        // constructor runs.
        this(toPairs(taskListKeys));
    }

    private static ArrayList<PairValue<String, String>> toPairs(java.util.Map<String, String> taskListKeys) {
        ArrayList<PairValue<String, String>> pairs = new ArrayList<>();
        for (java.util.Map.Entry<String, String> entry : taskListKeys.entrySet()) {
            pairs.add(new PairValue<>(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }

    public TaskListPreloader(@NotNull ArrayList<PairValue<String, String>> taskListKeys) {
        KotlinChecks.checkNotNullParameter(taskListKeys, "taskListKeys");
        this.taskListKeys = taskListKeys;
        for (PairValue<String, String> pairValue : taskListKeys) {
            String str = pairValue.first;
            String str2 = pairValue.second;
            // An empty or null key skips that entry entirely, including the log line.
            if (!TextUtils.isEmpty(str2)) {
                Log2.i("TaskListResource", "refreshTaskList, taskListKey: " + str2);
                // Loading also requires the name to be absent from loadedKeys; the lookup is by
                // name, so two names sharing one key each start a load.
                if ((str2.length() != 0) && !loadedKeys.containsKey(str)) {
                    // Each load gets its own fresh empty list, passed to the task along with the
                    // key and name.
                    Ref.ObjectRef<ArrayList<PaintingTaskBrief>> holder = new Ref.ObjectRef<>();
                    holder.element = new ArrayList<>();
                    // fromCallable defers the work until subscribe, and subscribeOn runs that work
                    // on the io pool.
                    Single<Object> job = Single.fromCallable(new KeyedTask(7, str2, holder, str)).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // The returned Disposable is not kept, so a started load cannot be cancelled
                    // from here.
                    job.observeOn(scheduler).subscribe((result, error) -> { });
                }
            }
        }
    }
}
