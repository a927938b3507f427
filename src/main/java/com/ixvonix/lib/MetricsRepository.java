/*
 * Holds the collaborators for recording metrics (a pending-record DAO, configuration, session
 * store and cache) and runs metric tasks off the caller's thread. runMetricsTask packs its
 * arguments into a MetricsTaskBlock and runs it with withContext on the background dispatcher.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class MetricsRepository implements MetricsSource {
    @NotNull
    public final PendingRecordDao metricsDAO;
    @NotNull
    public final RepositoryConfig config;
    @NotNull
    public final SessionStore sessionStore;
    @NotNull
    public final MetricsCache cache;

    /**
     * The session store and cache are taken as their default implementations but stored under
     * their interface types.
     */
    public MetricsRepository(@NotNull PendingRecordDao metricsDAO, @NotNull RepositoryConfig config, @NotNull DefaultSessionStore sessionStore, @NotNull DefaultMetricsCache cache) {
        Intrinsics.checkNotNullParameter(metricsDAO, "metricsDAO");
        this.metricsDAO = metricsDAO;
        this.config = config;
        this.sessionStore = sessionStore;
        this.cache = cache;
    }

    // Runs the task on the background dispatcher; yields Unit unless the call suspended.
    public static final Object runMetricsTask(long time, int count, MetricsRepository repository, String name, ArrayList items, Continuation continuation) {
        Object result = CoroutineBuilders.withContext(continuation, CoroutineDispatchers.BACKGROUND, new MetricsTaskBlock(time, count, repository, name, items, null));
        // Checks by identity against COROUTINE_SUSPENDED so the caller's state machine can detect
        // suspension; any other result, including the block's own return value, is replaced by
        // Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
