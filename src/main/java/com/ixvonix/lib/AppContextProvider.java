package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

/**
 * Hands out the application context from anywhere: the Application that the running process
 * (Android or Robolectric) has started, read once from the framework's current activity thread.
 */
public final class AppContextProvider {
    private static Context context;

    private AppContextProvider() {
    }

    public static synchronized Context get() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    context = ((Application) app).getApplicationContext();
                    if (context == null) {
                        context = (Application) app;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application is running", e);
            }
            if (context == null) {
                throw new IllegalStateException("No application is running");
            }
        }
        return context;
    }

    public static Context getContext() {
        return get();
    }

    public static Context getAppContext() {
        return get();
    }

    public static Context context() {
        return get();
    }
}
