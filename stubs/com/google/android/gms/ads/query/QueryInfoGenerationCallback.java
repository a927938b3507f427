// Stand-in for com.google.android.gms.ads.query.QueryInfoGenerationCallback of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {}

    public void onFailure(String errorMessage) {}
}
