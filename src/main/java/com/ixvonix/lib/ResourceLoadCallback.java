/*
 * Receives the outcome of one asynchronous resource load and writes it into ResourceCache's static
 * state. On success the cache list is replaced and the loading flag cleared; on error only the
 * flag is cleared. In both cases the optional callback is then told the result.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class ResourceLoadCallback implements SingleObserver {
    public final ResourceCache.ResourceCallback callback;

    @Override
    public final void onError(@NotNull Throwable th) {
        Logger2.error("ResUtils", th.toString());
        // On error the cache is left untouched, so it keeps whatever the last successful load
        // stored.
        ResourceCache.loading = false;
        ResourceCache.ResourceCallback resourceCallback = this.callback;
        // The callback is optional; with null the load only updates ResourceCache.
        if (resourceCallback != null) {
            resourceCallback.onError();
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        KotlinChecks.checkNotNullParameter(disposable, "d");
    }

    public ResourceLoadCallback(ResourceCache.ResourceCallback resourceCallback) {
        this.callback = resourceCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        KotlinChecks.checkNotNullParameter(list, "list");
        ArrayList cache = ResourceCache.cache;
        // Clearing before addAll replaces the old entries instead of appending, so the shared
        // cache holds exactly the newest list.
        cache.clear();
        cache.addAll(list);
        // The flag is cleared before the callback runs, so a callback that checks
        // ResourceCache.loading sees false.
        ResourceCache.loading = false;
        ResourceCache.ResourceCallback resourceCallback = this.callback;
        if (resourceCallback != null) {
            resourceCallback.onLoaded(list);
        }
    }
}
