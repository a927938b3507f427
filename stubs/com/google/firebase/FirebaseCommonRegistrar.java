// Stand-in for Firebase core's FirebaseCommonRegistrar (com.google.firebase): only the value
// formatter used for user-agent entries.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Makes a value safe for a user-agent entry: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
