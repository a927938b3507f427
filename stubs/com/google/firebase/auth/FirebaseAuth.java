// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): no user is signed in
// unless a test signs one in; tokens are made locally, no server is asked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    /** The signed-in user, or null. */
    public volatile FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Test hook: signs the given user in (null signs out). */
    public void signInForTest(FirebaseUser user) {
        f = user;
    }

    public void signOut() {
        f = null;
    }

    /** Refreshes the user's ID token: fails unless that user is the one signed in. */
    public Task<String> c(FirebaseUser user) {
        if (user == null || user != f) {
            return Tasks.forException(new IllegalStateException("user is not signed in"));
        }
        return Tasks.forResult("local-token-" + user.getUid());
    }
}
