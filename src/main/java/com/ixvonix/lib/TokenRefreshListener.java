/*
 * Reacts to each event by reading, under the stored task's monitor, its c flag, falling back to a
 * value obtained through its outer FirebaseMessaging when c is null. Only a true result leads to
 * g() on that FirebaseMessaging, and that call is made after the lock is released.
 */
package com.ixvonix.lib;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements FirebaseEventHandler
{
    public final FirebaseMessaging.a task;

    public TokenRefreshListener(FirebaseMessaging.a task)
    {
        this.task = task;
    }

    @Override
    public final void handle(FirebaseEvent event)
    {
        FirebaseMessaging.a current = task;
        boolean enabled;
        synchronized (current) {
            current.a();
            Boolean bool = current.c;
            enabled = bool != null ? bool.booleanValue() : current.this$0.a_4.j();
        }
        if (enabled) {
            FirebaseMessaging firebaseMessaging = current.this$0;
            com.google.firebase.messaging.a store = FirebaseMessaging.l;
            firebaseMessaging.g();
        }
    }
}
