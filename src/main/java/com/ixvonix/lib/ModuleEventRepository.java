/*
 * Makes one repository per module id and records it in a shared concurrent map during
 * construction; a later repository for the same id replaces the earlier entry.
 */
package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The event data of one module, keyed by its module id: its task ids and claimed rewards are kept
 * in the module-event tables of AppDatabase. Every repository made is kept in
 * {@link #lazyInstance} by module id.
 */
public final class ModuleEventRepository {
    public static final Lazy<ConcurrentHashMap<String, ModuleEventRepository>> lazyInstance =
            LazyKt.lazy(ConcurrentHashMap::new);

    public final String moduleId;

    public ModuleEventRepository(String moduleId) {
        this.moduleId = moduleId;
        // This registers itself before construction returns; the map is created the first time any
        // repository is made.
        lazyInstance.getValue().put(moduleId, this);
    }
}
