// Stand-in for Firebase Auth's failure listener of a background task: logs why the task failed.
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final Object owner;
    public final int kind;

    public TaskFailureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        TokenRefresher.LOGGER.e("Background task failed (" + kind + ")", e);
    }
}
