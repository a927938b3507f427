/*
 * A static entry point that turns a balance change into a one-off JobScheduler job; the job
 * service then reads the part from the job's extras and does the backup.
 */
package com.ixvonix.lib;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.norsalix.art.service.SavedGamesJobService;

/**
 * Told that a balance (a saved-games part such as "type_diamond" or "type_hint") changed: schedules
 * SavedGamesJobService to back that part up, with the part as the job's "extra_type".
 */
public final class BalanceNotifier {
    private BalanceNotifier() {
    }

    /**
     * type must not be null, since its hash code picks the job id.
     */
    public static void notifyBalanceChanged(Context context, String type) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Without a job scheduler service the change is dropped silently.
        if (scheduler == null) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("extra_type", type);
        // One job per part, so a purchase that changes two parts backs up both.
        int jobId = SavedGamesJobService.JOB_ID + Math.abs(type.hashCode() % 1000);
        // The id falls between JOB_ID and JOB_ID + 999, because the remainder lies in -999..999
        // before abs. Scheduling an id that is already pending replaces that job, so repeated
        // changes to one part collapse into one backup. An override deadline of zero lets the job
        // run at once.
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, SavedGamesJobService.class))
                .setExtras(extras)
                .setOverrideDeadline(0)
                .build();
        scheduler.schedule(job);
    }
}
