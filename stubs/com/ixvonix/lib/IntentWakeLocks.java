// Stand-in for Firebase Messaging's wake lock holder (WakeLockHolder), compiled into the app under
// this name: releases the wake lock that a wakeful intent holds. No wake lock is taken here, so
// only the intent's marker is cleared.
package com.ixvonix.lib;

import android.content.Intent;

public final class IntentWakeLocks {
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    private IntentWakeLocks() {
    }

    public static void release(Intent intent) {
        if (intent != null) {
            intent.removeExtra(EXTRA_WAKEFUL_INTENT);
        }
    }
}
