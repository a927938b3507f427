// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdService of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    /** Without a network no unified id is known: the callback gets none. */
    public static void b(InMobiUnifiedIdInterface callback) {
        if (callback != null) callback.onFetchCompleted(null, new Error("no unified id"));
    }
}
