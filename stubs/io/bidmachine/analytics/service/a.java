// Stand-in for io.bidmachine.analytics.service.a of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal analytics service.
package io.bidmachine.analytics.service;

import android.content.Context;

public class a {
    private Context context;

    /** Keeps the application context. */
    public static void a(a service, Context context) {
        service.context = context.getApplicationContext();
    }
}
