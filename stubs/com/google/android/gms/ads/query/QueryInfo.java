// Stand-in for com.google.android.gms.ads.query.QueryInfo of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.query;

public class QueryInfo {
    // A bidding signal; with no network the query is built locally and holds the format asked for.
    private final String query;

    private QueryInfo(String query) { this.query = query; }

    public String getQuery() { return query; }

    public static void generate(android.content.Context context, com.google.android.gms.ads.AdFormat format, com.google.android.gms.ads.AdRequest request, QueryInfoGenerationCallback callback) {
        if (callback != null) callback.onSuccess(new QueryInfo("{\"format\":\"" + format + "\"}"));
    }
}
