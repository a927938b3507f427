/*
 * Frees storage by deleting preview and executed entries of finished tasks, every content.zip one
 * level inside the data directory's subdirectories, and the contents of the app cache directory.
 * invokeSuspend first builds the finished task ids from one of two sources chosen by feature
 * flags. It then walks the data directory it was given, collects matching entries, and deletes
 * them through SettingsActivity.deleteRecursively, adding kilobytes to the shared Counter. Last,
 * it launches ClearCacheToastCoroutine with that same Counter to report the total.
 */
package com.norsalix.art.activity;

import android.content.Context;

import kotlin.Unit;
import com.ixvonix.lib.AppUtils;
import com.ixvonix.lib.CollectionUtils;
import kotlin.coroutines.Continuation;
import com.ixvonix.lib.CoroutineBuilders;
import com.ixvonix.lib.Counter;
import kotlinx.coroutines.CoroutineScope;
import com.ixvonix.lib.CoroutineScopes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.EmptyList;
import com.ixvonix.lib.FeatureFlags;
import kotlin.jvm.functions.Function2;
import com.ixvonix.lib.KotlinChecks;
import kotlinx.coroutines.CoroutineScope;
import com.ixvonix.lib.MainDispatcher;
import com.ixvonix.lib.MainDispatcherHolder;
import kotlin.ResultKt;
import com.ixvonix.lib.ResultSource;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend lambda holding the data directory, the activity and the counter. create copies them into
 * a new instance for the given continuation, and invoke runs that instance's invokeSuspend with
 * Unit. invokeSuspend never returns COROUTINE_SUSPENDED, so the whole clear runs in one call.
 */
@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity activity;
    public final Counter counter;
    public final File file;

    public ClearCacheCoroutine(File file, SettingsActivity settingsActivity, Counter counter, Continuation<? super ClearCacheCoroutine> continuation) {
        // Arity 2 matches the Function2 shape (scope, continuation) that invoke unpacks.
        super(2, (Continuation) continuation);
        this.file = file;
        this.activity = settingsActivity;
        this.counter = counter;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearCacheCoroutine(this.file, this.activity, this.counter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2 = obj;
        // Rethrows if the result handed in is a failure, before any file is touched.
        ResultKt.throwOnFailure(obj2);
        // Stays empty when neither flag is on. Then no preview or executed entries are collected,
        // only content.zip files and the cache directory.
        List emptyList = EmptyList.INSTANCE;
        // The grouped-layout flag is tested first, so with both flags on, the ResultSource lookup
        // wins over loadExecuteStates.
        if (FeatureFlags.isGroupedLayout()) {
            ResultSource resultSource = ResultSource.instance;
            ArrayList q = ResultSource.getStatesByStatus(ExecuteStatus.Done);
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(q, 10));
            for (Object obj3 : q) {
                arrayList.add(((ExecuteState) obj3).taskId);
            }
            emptyList = arrayList;
        } else if (FeatureFlags.isExecuteStateListEnabled()) {
            Iterable executeStates = AppUtils.loadExecuteStates();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj4 : executeStates) {
                // Only states whose status string equals "Done" contribute their taskId.
                if (KotlinChecks.areEqual(((ExecuteState) obj4).status, "Done")) {
                    arrayList2.add(obj4);
                }
            }
            ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
            for (Object obj5 : arrayList2) {
                arrayList3.add(((ExecuteState) obj5).taskId);
            }
            emptyList = arrayList3;
        }
        ArrayList<File> arrayList4 = new ArrayList<>();
        File file = this.file;
        Context context = this.activity;
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            int i3 = 0;
            while (i3 < length) {
                File file2 = listFiles[i3];
                if (file2.isDirectory()) {
                    // A directory counts as finished when its name equals one of the collected
                    // taskId values; a directory named 42 matches a taskId of "42".
                    boolean contains = emptyList.contains(file2.getName());
                    File[] listFiles2 = file2.listFiles();
                    if (listFiles2 != null) {
                        for (File file3 : listFiles2) {
                            // Preview and executed entries are taken only from finished task
                            // directories; they may be files or subdirectories, since
                            // deleteRecursively handles both.
                            if (contains) {
                                String name = file3.getName();
                                if (KotlinChecks.areEqual(name, "preview") ? true : KotlinChecks.areEqual(name, "previewWithThumbnail") ? true : KotlinChecks.areEqual(name, "previewTmp") ? true : KotlinChecks.areEqual(name, "executed") ? true : KotlinChecks.areEqual(name, "executed565") ? true : KotlinChecks.areEqual(name, "executedTmp")) {
                                    arrayList4.add(file3);
                                }
                            }
                            String name2 = file3.getName();
                            // content.zip is collected from every task directory, finished or not.
                            if (KotlinChecks.areEqual(name2, "content.zip")) {
                                arrayList4.add(file3);
                            }
                        }
                    }
                }
                i3++;
            }
        }
        File cacheDir = context.getCacheDir();
        KotlinChecks.checkNotNullValue(cacheDir, "cacheDir");
        // The cache directory is queued after all per-task entries.
        arrayList4.add(cacheDir);
        Counter counter = this.counter;
        for (File file4 : arrayList4) {
            // Entries that no longer exist are skipped. Each entry's byte total is divided by 1024
            // separately, so a 2048-byte preview plus a 5000-byte content.zip add 2 + 4 = 6, and
            // an entry under 1024 bytes adds 0.
            if (file4.exists()) {
                counter.count += (int) (SettingsActivity.deleteRecursively(file4) / 1024L);
            }
        }
        CoroutineScope launchScope = CoroutineScopes.create(CoroutineBuilders.newJob());
        CoroutineDispatcher defaultDispatcher = MainDispatcher.defaultDispatcher;
        // Launched only after every deletion above has finished, so the toast reads the final
        // count. It goes to MainDispatcherHolder.dispatcher in its own new-job scope.
        CoroutineBuilders.launch(launchScope, MainDispatcherHolder.dispatcher, 0, new ClearCacheToastCoroutine(this.activity, this.counter, null), 2);
        return Unit.INSTANCE;
    }
}
