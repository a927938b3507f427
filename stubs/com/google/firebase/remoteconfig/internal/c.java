// Stand-in for Firebase Remote Config's fetch handler (com.google.firebase.remoteconfig.internal.c):
// with no server, a fetch completes with nothing new; h is the metadata store it writes to.
package com.google.firebase.remoteconfig.internal;

public class c {
    /** HTTP statuses after which a fetch is retried later. */
    public static final int[] k = {429, 502, 503, 504};

    public final d h;

    public c(d metadata) {
        this.h = metadata;
    }
}
