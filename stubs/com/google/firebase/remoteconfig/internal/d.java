// Stand-in for Firebase Remote Config's fetch metadata store (com.google.firebase.remoteconfig.
// internal.d): SharedPreferences a guarded by lock b, and the real-time backoff state.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class d {
    /** No backoff in force. */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public d(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Records the real-time stream's failure count and the end of its backoff. */
    public void d(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
