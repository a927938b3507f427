// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth): a signed-in user's
// profile, made only by a test that signs one in.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Concrete here; Firebase Auth's FirebaseUser is abstract and made by the SDK.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
