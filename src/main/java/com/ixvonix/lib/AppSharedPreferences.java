/*
 * Forces a named private preference file to be written at once by committing an empty edit.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference files. */
public final class AppSharedPreferences {
    private AppSharedPreferences() {
    }

    /** Writes the preference file name to storage now, so readers in other processes see the latest values. */
    public static boolean sync(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // commit runs synchronously on the calling thread, and its boolean is handed back to the
        // caller.
        return preferences.edit().commit();
    }
}
