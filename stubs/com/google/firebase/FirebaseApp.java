// Stand-in for Firebase core's FirebaseApp (com.google.firebase): named app instances kept in
// memory; no Google Play services or server behind them.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final String name;
    private boolean dataCollectionDefaultEnabled = true;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        // Creates any missing app; the real FirebaseApp.getInstance throws IllegalStateException
        // for an app never initialized.
        if (app == null) {
            app = new FirebaseApp(name);
            APPS.put(name, app);
        }
        return app;
    }

    public String getName() {
        return name;
    }

    /** Whether data collection is on by default (the automatic token sync reads it). */
    public boolean j() {
        return dataCollectionDefaultEnabled;
    }
}
