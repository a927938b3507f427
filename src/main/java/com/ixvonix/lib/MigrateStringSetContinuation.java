/*
 * Holds the suspended state of a migrateStringSet call on a CardEventRepository. When the
 * coroutine machinery resumes it, invokeSuspend stores the incoming result, flags the label and
 * calls migrateStringSet again with this object as its continuation. That call can then read
 * context, key, result and label from this object to continue where it stopped.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.datastore.DataStoreMigration", f = "DataStoreMigration.kt", l = 53, m = "migrateStringSet")
public final class MigrateStringSetContinuation extends ContinuationImpl {
    public Context context;
    public String key;
    public Object result;
    public int label;
    public final CardEventRepository store;

    public MigrateStringSetContinuation(CardEventRepository cardEventRepository, Continuation<? super MigrateStringSetContinuation> continuation) {
        super(continuation);
        this.store = cardEventRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the suspended call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters migrateStringSet with null for the other arguments and this object as the
        // continuation.
        return this.store.migrateStringSet(null, null, null, this);
    }
}
