// Stand-in for com.smaato.sdk.core.util.Intents of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util;

import android.content.Context;
import android.content.Intent;

public final class Intents {
    private Intents() {
    }

    /** Starts the activity for the intent from the given context. */
    public static void a(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
