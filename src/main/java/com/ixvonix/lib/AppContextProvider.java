/*
 * Finds the running Application through reflection on the framework's
 * ActivityThread.currentApplication and returns its application context. If that context is null,
 * it returns the Application itself. Nothing is cached: each call looks the application up again,
 * and getContext, getAppContext and context are aliases of get.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

/**
 * Hands out the application context from anywhere: the Application that the running process
 * (Android or Robolectric) has started, read from the framework's current activity thread on each
 * call, so a later Application (Robolectric starts one per test) is never served a stale one.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context get() {
        Object app;
        try {
            // currentApplication is static, so invoke gets a null receiver; a missing class or
            // method shows up as a ReflectiveOperationException and is rethrown as
            // IllegalStateException.
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
        // A null result also fails instanceof, so having no application yet throws the same
        // exception.
        if (!(app instanceof Application)) {
            throw new IllegalStateException("No application is running");
        }
        Context context = ((Application) app).getApplicationContext();
        return context != null ? context : (Application) app;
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
