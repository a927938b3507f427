// Stand-in for com.inmobi.media.Jb of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public final class Jb {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface callback, org.json.JSONObject response, Error error) {
        if (callback != null) callback.onFetchCompleted(response, error);
    }
}
