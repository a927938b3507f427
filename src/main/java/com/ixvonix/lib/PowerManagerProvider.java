package com.ixvonix.lib;

import android.content.Context;
import android.os.PowerManager;

/**
 * Looks up the PowerManager service; the result is not kept.
 */
public final class PowerManagerProvider {
    public PowerManagerProvider(Context context) {
        // The application context is used, so a passed Activity is not referenced by this lookup.
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    }
}
