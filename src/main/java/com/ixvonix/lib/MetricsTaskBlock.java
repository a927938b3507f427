/*
 * Runs as a coroutine block that captures a whole record at construction and decides only when it
 * runs whether to keep it. While repository.config.enabled is true, it adds count to the in-memory
 * tally for the name and then inserts a PendingRecord built from the captured fields into
 * metricsDAO; when the repository is disabled, the record is dropped.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * The background block of MetricsRepository.runMetricsTask: while the repository is enabled, the
 * record (name, time, count and items) is counted and stored as pending.
 */
public final class MetricsTaskBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final long time;
    public final int count;
    public final MetricsRepository repository;
    public final String name;
    public final ArrayList items;

    public MetricsTaskBlock(long time, int count, MetricsRepository repository, String name, ArrayList items, Continuation<?> continuation) {
        this.time = time;
        this.count = count;
        this.repository = repository;
        this.name = name;
        this.items = items;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The flag is read when the block runs, not when it was built, so a repository disabled in
        // between drops the record.
        if (repository.config.enabled) {
            repository.cache.increment(name, count);
            // Items are stored as text through String.valueOf: a list of a and b becomes "[a, b]",
            // and a null list becomes "null".
            repository.metricsDAO.insertRecord(new PendingRecord(0L, name, time, count, String.valueOf(items)));
        }
        // Unit is returned whether or not anything was stored.
        return Unit.INSTANCE;
    }
}
