// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdInterface of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(org.json.JSONObject response, Error error);
}
