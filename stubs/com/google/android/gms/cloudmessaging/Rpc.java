// Stand-in for Google Play services cloud messaging's Rpc (com.google.android.gms.cloudmessaging):
// there is no Play services process, so no proxied notification is ever waiting.
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Rpc {
    /** The next notification that Play services holds for the app: always none (null). */
    public Task<CloudMessage> getProxiedNotificationData() {
        return Tasks.forResult(null);
    }
}
