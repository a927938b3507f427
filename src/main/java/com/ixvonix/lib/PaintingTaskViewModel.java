/*
 * Runs every disk and database step on one static single-thread executor shared by all instances,
 * so loads, fetches, saves, restarts and unlocks of any picture happen one at a time, in the order
 * they were queued. The constructor queues the first load into the task LiveData, and fetchContent
 * and restartTask reload it after changing files. Results come back through postValue or a
 * main-thread Handler, so observers and callbacks run on the main thread. Fetch, save and restart
 * failures go to CrashReporter instead of reaching the caller.
 */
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
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * One picture's painting state, as the screens that show a finished or started picture read it:
 * the task saved in the picture's folder ("task.json", Gson) or, without one, a task made from the
 * picture's brief. The painting screen fetches the picture's content first ({@link #fetchContent})
 * and saves how far it is painted ({@link #saveProgress}); {@link #restartTask} drops the progress.
 */
public final class PaintingTaskViewModel extends AndroidViewModel {
    /**
     * E.g. a saveProgress queued before a restartTask writes its file before the restart deletes
     * it.
     */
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
        // The first task value arrives later through postValue; observers see nothing until the
        // executor reaches this load.
        executor.execute(() -> task.postValue(load(application, taskId)));
    }

    @NonNull
    public LiveData<PaintingTask> getTask() {
        return task;
    }

    /** The saved task file of a picture. */
    @NonNull
    public static File taskFile(@NonNull Application application, @NonNull String id) {
        // task.json sits in the folder of the finished image, whose path names that folder.
        return new File(new File(PaintingTask.getFinishedImagePath(application, id)).getParentFile(), "task.json");
    }

    @NonNull
    public static PaintingTask load(@NonNull Application application, @NonNull String id) {
        PaintingTask result = null;
        File file = taskFile(application, id);
        if (file.exists()) {
            try {
                // A corrupt or unreadable file is reported and treated as missing, so the fallback
                // below still yields a task.
                result = new Gson().fromJson(FileUtils.readText(file.getAbsolutePath()), PaintingTask.class);
            } catch (Exception e) {
                CrashReporter.report(e);
            }
        }
        PaintingTaskBrief brief = TaskBriefRepository.findBrief(id);
        // Without a saved task, a fresh one gets the id and, if a brief is known, its title and
        // execute status; with no brief, only the id is set, so the result is never null.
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
     * Fetches the picture's task file and contour into its folder through RequestManager, each
     * unless it is there already (a saved task keeps its progress), then loads the task; answers on
     * the main thread whether the picture's content is there.
     */
    @NonNull
    public LiveData<Boolean> fetchContent() {
        MutableLiveData<Boolean> fetched = new MutableLiveData<>();
        Application application = getApplication();
        executor.execute(() -> {
            boolean done;
            try {
                File file = taskFile(application, taskId);
                // An existing task file is kept, so a picture already in progress is not
                // overwritten by the server's blank content.
                if (!file.exists()) {
                    Response<ResultData<PaintingTask>> response = RequestManager.getService().getTaskContent(taskId).execute();
                    ResultData<PaintingTask> body = response.body();
                    // A response with no body, e.g. a 404 or a 500, or with no data, lands here,
                    // and its code goes into the message.
                    if (body == null || body.data == null) {
                        throw new IOException("no content for " + taskId + " (" + response.code() + ")");
                    }
                    write(file, new Gson().toJson(body.data).getBytes(StandardCharsets.UTF_8));
                }
                File contour = new File(PaintingTask.getContourImagePath(application, taskId));
                if (!contour.exists()) {
                    Response<ResponseBody> response = RequestManager.getService().getTaskContour(taskId).execute();
                    // An unsuccessful status or empty body fails the whole fetch, even though the
                    // task file above may already be written and will be skipped next time.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("no contour for " + taskId + " (" + response.code() + ")");
                    }
                    write(contour, response.body().bytes());
                }
                // The task is posted only after both steps succeed, so observers of getTask see
                // the fetched content.
                task.postValue(load(application, taskId));
                done = true;
            } catch (IOException | RuntimeException e) {
                CrashReporter.logError("PaintingTaskViewModel", "fetch " + taskId + ": " + e);
                done = false;
            }
            fetched.postValue(done);
        });
        return fetched;
    }

    /**
     * Saves how far [task] is painted: its task file, and its execute_state row (the sections
     * painted, of how many, and its state), which My Works lists.
     */
    public static void saveProgress(@NonNull Application application, @NonNull PaintingTask task) {
        // Serialised on the calling thread, so later changes to the task do not alter what is
        // written.
        byte[] json = new Gson().toJson(task).getBytes(StandardCharsets.UTF_8);
        StringBuilder executed = new StringBuilder();
        for (Integer id : task.getExecutedSectionList()) {
            // Builds a comma-separated list with no leading comma; e.g. sections 3, 7 and 12 give
            // 3,7,12, and no sections give an empty string.
            executed.append(executed.length() == 0 ? "" : ",").append(id);
        }
        int total = 0;
        for (PaintingTask.SectionGroup group : task.getGroupList()) {
            // A group whose section list is null counts as zero; e.g. groups of 4, null and 6
            // sections give a total of 10.
            total += group.getSectionList() == null ? 0 : group.getSectionList().size();
        }
        Object[] row = {task.getId(), task.getExecuteStatus().name(), executed.toString(), total, System.currentTimeMillis()};
        executor.execute(() -> {
            try {
                // The file is written before the row, so a failed file write leaves the row
                // unchanged.
                write(taskFile(application, (String) row[0]), json);
                com.norsalix.art.database.AppDatabase database = com.norsalix.art.database.AppDatabase.getInstance(application);
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT OR REPLACE INTO execute_state (taskId, status, executedSections, totalSections, lastUpdateTime)"
                                + " VALUES (?, ?, ?, ?, ?)", row);
                // Raw writes go around Room's change tracking, so the tracker is refreshed to let
                // observed queries on execute_state run again.
                database.getInvalidationTracker().refreshVersionsAsync();
            } catch (IOException | RuntimeException e) {
                CrashReporter.report(e);
            }
        });
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Drops the progress of the picture [id]: its saved task, preview, finished image, animation and
     * execute_state row go, and its brief reads as not started. The callback hears the outcome on the main thread.
     */
    public void restartTask(@NonNull String id, @NonNull PaintingTaskRepository.RestartCallback callback) {
        Application application = getApplication();
        executor.execute(() -> {
            boolean success;
            try {
                // A missing file is skipped, but one that exists and cannot be deleted throws,
                // which stops the remaining steps and answers false.
                deleteIfExists(taskFile(application, id));
                deleteIfExists(new File(PaintingTask.getFinishedImagePath(application, id)));
                deleteIfExists(new File(PaintingTask.getPreviewPath(application, id)));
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
                // Only this model's own picture is reloaded into the task LiveData; restarting
                // another id leaves it alone.
                if (id.equals(taskId)) {
                    task.postValue(load(application, id));
                }
                success = true;
            } catch (Exception e) {
                CrashReporter.report(e);
                success = false;
            }
            boolean result = success;
            // Uses the handler rather than LiveData, so the callback runs once per call on the
            // main thread.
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
            // Refreshes Room's tracker after the raw write, so observers of unlock_task_info run
            // again.
            database.getInvalidationTracker().refreshVersionsAsync();
        });
    }

    private static void deleteIfExists(File file) {
        // exists is checked first, so only a delete that fails on an existing file throws.
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Cannot delete " + file);
        }
    }
}
