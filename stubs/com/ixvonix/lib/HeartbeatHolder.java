// Stand-in for Firebase's heartbeat controller (com.google.firebase.heartbeatinfo.DefaultHeartBeatController),
// compiled into the app under this name: holds what its component factory hands it; no heartbeats
// are stored or sent.
package com.ixvonix.lib;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatHolder {
    public final Context context;
    public final String persistenceKey;
    public final Set<HeartbeatConsumer> consumers;
    public final ComponentContainer.Provider<UserAgentSource> userAgentProvider;
    public final Executor executor;
    /** The storage of the heartbeats seen. */
    public final java.util.concurrent.atomic.AtomicReference<HeartbeatController> controllerRef =
            new java.util.concurrent.atomic.AtomicReference<>(new HeartbeatController());

    public HeartbeatHolder(Context context, String persistenceKey, Set<HeartbeatConsumer> consumers,
            ComponentContainer.Provider<UserAgentSource> userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
