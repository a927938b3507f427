/*
 * A static slot: init stores the application context of whatever context it is given, so an
 * activity passed in is not itself kept. The field stays null until init runs.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.Nullable;

/** The application context the ad networks were started with, once consent allowed them. */
public final class AppContextHolder {
    @Nullable
    public static Context appContext;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
