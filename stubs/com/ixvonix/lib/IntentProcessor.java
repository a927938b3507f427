// Stand-in for Firebase Messaging's intent service base (EnhancedIntentService, compiled into the
// app under this name): each intent the service receives is handed to handleIntent.
package com.ixvonix.lib;

import android.content.Intent;

public abstract class IntentProcessor {
    /** The request code of the service's wake-up intents. */
    public static int requestCode;

    public abstract void handleIntent(Intent intent);
}
