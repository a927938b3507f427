/*
 * Runnable with two behaviours chosen by its constructor and held in type. Type 0 records a
 * billing event built from the fixed result b.k and hands that same result to the DispatchAdapter.
 * Type 1 looks up FirebaseAuth for the stored app name. If that instance's field f is non-null, it
 * starts the task from c, logs the start, and attaches a TaskFailureListener with mode 2.
 */
package com.ixvonix.lib;

import androidx.privacysandbox.ads.adservices.java.internal.DispatchAdapter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class BackgroundTaskRunnable implements Runnable {
    // 0: billing service timeout report, 1: token refresh
    public final int type;
    public final Object handler;
    public final Object source;

    public BackgroundTaskRunnable(BillingConnection connection, DispatchAdapter adapter) {
        this.type = 0;
        this.source = connection;
        this.handler = adapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.type;
        Object obj = this.source;
        switch (taskType) {
            case 0:
                BillingConnection connection = (BillingConnection) obj;
                DispatchAdapter adapter = (DispatchAdapter) this.handler;
                // getClass() throws a NullPointerException here if the connection is null, before
                // any event is recorded or the adapter is called.
                connection.getClass();
                com.android.billingclient.api.BillingResult response = com.android.billingclient.api.b.k;
                // The event is recorded before the adapter is notified, so the record exists by
                // the time the adapter sees the result.
                connection.recordEvent(BillingEventFactory.create(24, 3, response));
                adapter.onBillingResult(response);
                return;
            default:
                FirebaseAuth instance = FirebaseAuth.getInstance(com.google.firebase.FirebaseApp.getInstance((String) obj));
                FirebaseUser firebaseUser = instance.f;
                // When f is null, the runnable returns without starting any task or logging.
                if (firebaseUser != null) {
                    Task task = instance.c(firebaseUser);
                    TokenRefresher.LOGGER.v("Token refreshing started");
                    task.addOnFailureListener(new TaskFailureListener(this, 2));
                    return;
                }
                return;
        }
    }

    public BackgroundTaskRunnable(TokenRefresher tokenRefresher, String appName) {
        this.type = 1;
        this.handler = tokenRefresher;
        // Rejects a null or empty app name at construction, so run can always look up an app by
        // this name.
        this.source = Preconditions.checkNotEmpty(appName);
    }
}
