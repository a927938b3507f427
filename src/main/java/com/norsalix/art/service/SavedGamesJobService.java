/*
 * JOB_ID names this job to the scheduler. onStartJob returns at once after starting the worker
 * thread, so the upload never runs on the thread that calls the job.
 */
package com.norsalix.art.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import com.ixvonix.lib.DispatchRunnable6;

/**
 * Uploads one part of the saved-games backup (the job's "extra_type") off the main thread; the
 * upload itself is the app's saved-game task, which DispatchRunnable6 kind 3 schedules.
 */
public class SavedGamesJobService extends JobService {
    public static final int JOB_ID = 1001;

    @Override
    public boolean onStartJob(JobParameters params) {
        // A separate thread is needed because JobService callbacks run on the main thread.
        new Thread(new DispatchRunnable6(3, params, this), "saved-games-job").start();
        // The scheduled task runs on its own; this job is done once it is handed over.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false tells the scheduler not to reschedule a job it stops.
        return false;
    }
}
