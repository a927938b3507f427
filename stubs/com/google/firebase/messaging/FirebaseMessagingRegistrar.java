// Stand-in for Firebase Messaging's component registrar: its factory answers the default
// FirebaseMessaging stand-in.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object a(Object transportKey, Object container) {
        // Both arguments ignored; default app only.
        return FirebaseMessaging.getInstance();
    }
}
