/*
 * Keeps ranking task lists keyed by ranking item key and publishes the list for the current key on
 * liveTaskList as LOADING, SUCCESS or ERROR results. refreshRankingList either replays a cached
 * list or fetches one over Retrofit and caches it. Successful lists reach the LiveData through an
 * RxJava Single delivered on the main thread; errors and loading states are posted directly.
 * containsTask answers only against the cached list for currentKey. currentKey starts empty and
 * changes only when refreshRankingList gets a non-blank key different from it.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RankingTaskRepository {
    public static final int initialValue;
    @NotNull
    public String currentKey;
    @NotNull
    public final LinkedHashMap rankingCache;
    @NotNull
    public final MutableLiveData<PagedResult<RankingTaskList>> liveTaskList;

    static {
        initialValue = 0;
    }

    public RankingTaskRepository() {
        currentKey = "";
        rankingCache = new LinkedHashMap<>();
        liveTaskList = new MutableLiveData<>();
    }

    public final boolean containsTask(@NotNull String id) {
        KotlinChecks.checkNotNullParameter(id, "id");
        // An empty id is never a match. A missing cached list or one with null resources also
        // yields false, so the answer is false until the current key's list has loaded.
        if ((id.length() == 0)) {
            return false;
        }
        RankingTaskList rankingTaskList = (RankingTaskList) rankingCache.get(currentKey);
        if (rankingTaskList != null) {
            Iterable resources = rankingTaskList.getResources();
            if (resources == null) {
                return false;
            }
            for (PaintingTaskBrief paintingTaskBrief : (Iterable<PaintingTaskBrief>) resources) {
                if (KotlinChecks.areEqual(paintingTaskBrief.getId(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @UiThread
    public final void refreshRankingList(@NotNull String rankingItemKey, boolean forceRefresh) {
        KotlinChecks.checkNotNullParameter(rankingItemKey, "rankingItemKey");
        PagedResult<RankingTaskList> current = liveTaskList.getValue();
        // Blank keys are never new and fall back to currentKey. If a load is already running and
        // the key is not new, the call returns without doing anything. Example: while "weekly" is
        // loading, another "weekly" call returns at once, but a "monthly" call proceeds.
        final boolean isNewKey = !StringUtils.isBlank(rankingItemKey) && !KotlinChecks.areEqual(rankingItemKey, currentKey);
        if (current != null && current.isLoading() && !isNewKey) {
            return;
        }
        // onSubscribe discards the Disposable, so a started delivery cannot be cancelled and will
        // post even if the key changes later.
        final SingleObserver<Object> observer = new SingleObserver<Object>() {
            @Override
            public void onError(@NotNull Throwable th) {
                Logger2.d("jl3", "filterTaskList onError", th);
                liveTaskList.postValue(new PagedResult<>(LoadState.ERROR, null, th.getMessage()));
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                KotlinChecks.checkNotNullParameter(disposable, "d");
            }

            @Override
            public void onSuccess(Object obj) {
                RankingTaskList rankingTaskList = (RankingTaskList) obj;
                KotlinChecks.checkNotNullParameter(rankingTaskList, "list");
                liveTaskList.postValue(new PagedResult<>(LoadState.SUCCESS, rankingTaskList, null));
            }
        };
        // After these two steps rankingItemKey always equals currentKey. Example: with currentKey
        // "a", a call with " " ends up working on "a".
        if (isNewKey) {
            currentKey = rankingItemKey;
        }
        if (!isNewKey) {
            rankingItemKey = currentKey;
        }
        RankingTaskList rankingTaskList = (RankingTaskList) rankingCache.get(rankingItemKey);
        boolean hasResources = true;
        Collection resources;
        // Null resources and an empty list count as missing, so either one triggers a network
        // fetch even without forceRefresh.
        if (rankingTaskList == null || (resources = rankingTaskList.getResources()) == null || resources.isEmpty()) {
            hasResources = false;
        }
        // Serve the cached list unless a refresh is forced
        if (!forceRefresh && rankingTaskList != null && hasResources) {
            ValueSupplier valueSupplier = new ValueSupplier(rankingTaskList, 2);
            // The cached list is emitted on the io scheduler and observed on the main thread, so
            // onSuccess posts SUCCESS from the main thread.
            Single<Object> single = new SingleFromCallable<>(valueSupplier).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            new SingleObserveOn<>(single, scheduler).subscribe(observer);
        } else {
            // LOADING is posted before the request, which is what makes later calls for the same
            // key return early until a result arrives.
            liveTaskList.postValue(PagedResult.loading(null));
            // The key is copied because rankingItemKey may have been reassigned. The response is
            // cached under the key it was requested with, even if currentKey changes meanwhile.
            final String key = rankingItemKey;
            RequestManager.Companion.getService().getRankingResourceList(rankingItemKey).enqueue(new Callback<ResultData<RankingTaskList>>() {
                @Override
                public void onFailure(@Nullable Call<ResultData<RankingTaskList>> call, @Nullable Throwable th) {
                    // A failure is logged and, while its key is still the current one, reported as
                    // ERROR on liveTaskList.
                    Logger2.d("jl3", "refreshRankingResourceList.onFailure", th);
                    if (KotlinChecks.areEqual(key, currentKey)) {
                        liveTaskList.postValue(new PagedResult<>(LoadState.ERROR, null, th != null ? th.getMessage() : null));
                    }
                }

                @Override
                public void onResponse(@Nullable Call<ResultData<RankingTaskList>> call, @Nullable Response<ResultData<RankingTaskList>> response) {
                    ResultData<RankingTaskList> body;
                    if (response != null) {
                        body = response.body();
                    } else {
                        body = null;
                    }
                    // A null response, null body or null data is reported (for the current key) as
                    // ERROR with "list is empty", and nothing is cached.
                    if (body == null || body.data == null) {
                        Logger2.i("jl3", "Null request response");
                        if (KotlinChecks.areEqual(key, currentKey)) {
                            liveTaskList.postValue(new PagedResult<>(LoadState.ERROR, null, "list is empty"));
                        }
                        return;
                    }
                    RankingTaskList rankingTaskList2 = (RankingTaskList) body.data;
                    Log.d("jl3", rankingTaskList2.toString());
                    ValueSupplier valueSupplier2 = new ValueSupplier(rankingTaskList2, 2);
                    // Only the current key's list is delivered. A response for a key the user has
                    // since left is still cached, so returning to that key can be served from the
                    // cache.
                    if (KotlinChecks.areEqual(key, currentKey)) {
                        Single<Object> single2 = new SingleFromCallable<>(valueSupplier2).subscribeOn(Schedulers.io());
                        Scheduler scheduler2 = AndroidSchedulers.mainThread();
                        new SingleObserveOn<>(single2, scheduler2).subscribe(observer);
                    }
                    // The list is cached under its key whether or not it was delivered; only the
                    // current key's list reaches liveTaskList.
                    rankingCache.put(key, rankingTaskList2);
                }
            });
        }
    }
}
