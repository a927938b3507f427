package com.ixvonix.lib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One picture's painting state, as the screens that show a finished or started picture read it:
 * the task saved in the picture's folder ("task.json", Gson) or, without one, a task made from the
 * picture's brief. {@link #restartTask} drops the picture's progress.
 */
public final class PaintingTaskViewModel extends AndroidViewModel {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public final String taskId;
    private final MutableLiveData<PaintingTask> task = new MutableLiveData<>();
    /** The download of the picture's preview in percent, -1 when it failed (the finish page shows it). */
    @NonNull
    public final MutableLiveData<Integer> downloadState = new MutableLiveData<>();

    public PaintingTaskViewModel(@NonNull Application application, @NonNull String taskId) {
        super(application);
        this.taskId = taskId;
        executor.execute(() -> task.postValue(load(application, taskId)));
    }

    @NonNull
    public LiveData<PaintingTask> getTask() {
        return task;
    }

    /** The saved task file of a picture. */
    @NonNull
    public static File taskFile(@NonNull Application application, @NonNull String id) {
        return new File(new File(PaintingTask.getFinishedImagePath(application, id)).getParentFile(), "task.json");
    }

    @NonNull
    public static PaintingTask load(@NonNull Application application, @NonNull String id) {
        PaintingTask result = null;
        File file = taskFile(application, id);
        if (file.exists()) {
            try {
                result = new Gson().fromJson(FileUtils.readText(file.getAbsolutePath()), PaintingTask.class);
            } catch (Exception e) {
                CrashReporter.report(e);
            }
        }
        PaintingTaskBrief brief = TaskBriefRepository.findBrief(id);
        if (result == null) {
            result = new PaintingTask();
            result.setId(id);
            if (brief != null) {
                result.setTitle(brief.getTitle());
                result.setExecuteStatus(brief.getExecuteStatus());
            }
        }
        return result;
    }

    /**
     * Drops the progress of the picture [id]: its saved task, finished image, animation and
     * execute_state row go, and its brief reads as not started. The callback hears the outcome on the main thread.
     */
    public void restartTask(@NonNull String id, @NonNull PaintingTaskRepository.RestartCallback callback) {
        Application application = getApplication();
        executor.execute(() -> {
            boolean success;
            try {
                deleteIfExists(taskFile(application, id));
                deleteIfExists(new File(PaintingTask.getFinishedImagePath(application, id)));
                deleteIfExists(new File(PaintingTask.getAnimGif(application, id)));
                deleteIfExists(new File(PaintingTask.getAnimData(application, id)));
                com.norsalix.art.database.AppDatabase.getInstance(application).getOpenHelper().getWritableDatabase()
                        .delete("execute_state", "taskId = ?", new Object[]{id});
                PaintingTaskBrief brief = TaskBriefRepository.findBrief(id);
                if (brief != null) {
                    brief.setExecuteStatus(ExecuteStatus.None);
                    brief.setPercentage(0);
                    brief.setLastUpdateTime(System.currentTimeMillis());
                }
                if (id.equals(taskId)) {
                    task.postValue(load(application, id));
                }
                success = true;
            } catch (Exception e) {
                CrashReporter.report(e);
                success = false;
            }
            boolean result = success;
            mainHandler.post(() -> callback.onRestartResult(result));
        });
    }

    /** Records the picture [id] as unlocked (a row of unlock_task_info), opened from [from]. */
    public void unlockTask(@NonNull String id, @NonNull String from) {
        Application application = getApplication();
        executor.execute(() -> {
            com.norsalix.art.database.AppDatabase database = com.norsalix.art.database.AppDatabase.getInstance(application);
            database.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT OR REPLACE INTO unlock_task_info (taskId, source, time) VALUES (?, ?, ?)",
                    new Object[]{id, from, System.currentTimeMillis()});
            database.getInvalidationTracker().refreshVersionsAsync();
        });
    }

    private static void deleteIfExists(File file) {
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Cannot delete " + file);
        }
    }
}
