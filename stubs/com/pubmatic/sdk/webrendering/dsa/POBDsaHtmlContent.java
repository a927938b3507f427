// Stand-in for PubMatic's DSA transparency page (com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent):
// it holds the context and listener it is handed.
package com.pubmatic.sdk.webrendering.dsa;

import android.content.Context;

public class POBDsaHtmlContent {
    public Context context;
    public OnContentListener listener;

    public static void b(Context context, POBDsaHtmlContent content, OnContentListener listener) {
        content.context = context;
        content.listener = listener;
    }

    public interface OnContentListener {
    }
}
