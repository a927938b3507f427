// Stand-in for the SmartCross push SDK's entry point (com.smartcross.app.SmartCross): holds the
// SDK's shared preferences; there is no push server.
package com.smartcross.app;

import android.content.Context;
import android.content.SharedPreferences;

public final class SmartCross {
    private static volatile Prefs prefs;

    private SmartCross() {
    }

    public static void init(Context context) {
        prefs = new Prefs(context.getApplicationContext().getSharedPreferences("smartcross", Context.MODE_PRIVATE));
    }

    public static Prefs getSharedPrefs() {
        Prefs current = prefs;
        if (current == null) {
            throw new IllegalStateException("SmartCross.init was not called");
        }
        return current;
    }

    public static final class Prefs {
        private final SharedPreferences preferences;

        Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public SharedPreferences getPreferences() {
            return preferences;
        }
    }
}
