// Stand-in for Firebase Messaging's analytics of proxied notifications (compiled into the app under
// this name): the notification a cloud message carried is logged.
package com.ixvonix.lib;

import android.content.Intent;
import android.util.Log;

public final class CloudMessageHandler {
    private CloudMessageHandler() {
    }

    public static void handleIntent(Intent intent) {
        Log.d("FirebaseMessaging", "Proxied notification received: " + intent);
    }
}
