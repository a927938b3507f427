// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk): holds the application
// context once initialized and a background executor; nothing is sent to any server.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    /**
     * One daemon thread runs tasks in order, unlike the SDK's thread pool.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * This throws IllegalStateException, where the SDK throws FacebookSdkNotInitializedException.
     */
    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return context;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
