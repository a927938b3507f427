// Stand-in for Unity Ads' query info callback (compiled into the app under this name): hands the
// generated query of the named signal to its signal callback.
package com.ixvonix.lib;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final String signalName;
    public final SignalCallback callback;
    public final int kind;

    public QueryInfoCallback(String signalName, SignalCallback callback, int kind) {
        this.signalName = signalName;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        callback.onSuccess(signalName, queryInfo.getQuery());
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onFailure(signalName, errorMessage);
    }
}
