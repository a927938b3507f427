// Stand-in for com.smaato.sdk.core.linkhandler.IntentLauncher of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.linkhandler;

import android.content.Context;
import android.content.Intent;

public class IntentLauncher {
    private final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    /** Starts the intent from the held context. */
    public static void a(IntentLauncher launcher, Intent intent) {
        launcher.context.startActivity(intent);
    }
}
