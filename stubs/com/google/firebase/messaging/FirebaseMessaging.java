// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): the
// token is one the stand-in makes and keeps; there is no server and no message arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    /** The token store shared by every app. */
    public static final com.google.firebase.messaging.a l = new com.google.firebase.messaging.a();
    private static final Map<String, FirebaseMessaging> INSTANCES = new HashMap<>();

    public final FirebaseApp a_4;
    public final GmsRpc d = new GmsRpc();
    public final ExecutorService g = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Firebase-Messaging");
        thread.setDaemon(true);
        return thread;
    });
    public final a autoInit;

    FirebaseMessaging(FirebaseApp app) {
        this.a_4 = app;
        this.autoInit = new a(this);
    }

    public static FirebaseMessaging getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        FirebaseMessaging messaging = INSTANCES.get(app.getName());
        if (messaging == null) {
            messaging = new FirebaseMessaging(app);
            INSTANCES.put(app.getName(), messaging);
        }
        return messaging;
    }

    /** Answers the token, making one the first time (blocking form). */
    public String a() {
        synchronized (l) {
            String token = l.getToken(a_4.getName());
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                l.saveToken(a_4.getName(), token);
            }
            return token;
        }
    }

    /** The token as a task, completed on executor g. */
    public Task<String> c() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        g.execute(() -> {
            try {
                source.setResult(a());
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The token as a task (the public form of c()). */
    public Task<String> getToken() {
        return c();
    }

    /** Starts a token sync: with no server, it only makes sure a token exists. */
    public void g() {
        g.execute(this::a);
    }

    /** Auto-init state: c overrides the app's data-collection default when set. */
    public static class a {
        public final FirebaseMessaging this$0;
        public Boolean c;
        private boolean initialized;

        public a(FirebaseMessaging owner) {
            this.this$0 = owner;
        }

        public synchronized void a() {
            initialized = true;
        }
    }
}
