// Stand-in for Firebase Messaging's token store (com.google.firebase.messaging.a): tokens kept
// in memory per app name.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class a {
    private final Map<String, String> tokens = new HashMap<>();

    public synchronized String getToken(String appName) {
        return tokens.get(appName);
    }

    public synchronized void saveToken(String appName, String token) {
        tokens.put(appName, token);
    }
}
