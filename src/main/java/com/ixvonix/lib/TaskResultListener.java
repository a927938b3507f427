/*
 * Completes a task with an entry's id once the entry reaches status 3, 4 or 5. It returns true
 * then, and false for other statuses and for errors.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements EntryStateListener {
    public final TaskCompletionSource<String> resultSource;

    public TaskResultListener(TaskCompletionSource<String> resultSource2) {
        this.resultSource = resultSource2;
    }

    @Override // com.ixvonix.lib.EntryStateListener
    public boolean onError(Exception exception) {
        return false;
    }

    @Override // com.ixvonix.lib.EntryStateListener
    public boolean onStateChanged(RegistrationEntry entry) {
        int status = entry.getStatus();
        boolean isStatus5 = true;
        boolean isStatus3 = status == 3;
        boolean isStatus4 = entry.getStatus() == 4;
        if (entry.getStatus() != 5) {
            isStatus5 = false;
        }
        if (!isStatus3 && !isStatus4 && !isStatus5) {
            return false;
        }
        // trySetResult has no effect once the task is complete, so repeated qualifying states do
        // not throw.
        this.resultSource.trySetResult(entry.id);
        return true;
    }
}
