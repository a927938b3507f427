/*
 * Fetches server data on construction and again on each refreshServerData call, publishing LOADING
 * first and then, on every path but one, SUCCESS or ERROR as PagedResult values in serverData. The
 * Retrofit response is checked for a body and for data. A ServerDataProcessor then runs on the io
 * scheduler, and its result comes back on the main thread to the SingleObserver built at the start
 * of that refresh, which posts the final state.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ServerData;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServerDataRepository {
    @NotNull
    public MutableLiveData<PagedResult<ServerData>> serverData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);
    public static final int NO_VALUE = 0;

    public ServerDataRepository() {
        // Because refresh calls setValue, the repository must be constructed on the main thread;
        // LiveData's setValue throws on any other thread.
        refreshServerData();
    }

    @UiThread
    public final void refreshServerData() {
        // Built first so the response handler can subscribe it to the processing chain; it only
        // ever sees the processor's output, never Retrofit's.
        SingleObserver<Object> callback = new SingleObserver<Object>() {
            @Override
            public final void onError(@NotNull Throwable e) {
                Log2.error("l04", "fetch server data onError", e);
                // postValue may be called from any thread; if several posts land before the main
                // thread runs, only the last value is delivered.
                ServerDataRepository.this.serverData.postValue(new PagedResult<>(LoadState.ERROR, null, e.getMessage()));
            }

            @Override
            public final void onSuccess(Object o) {
                // The processor must emit a ServerData; anything else throws ClassCastException
                // here.
                ServerData data = (ServerData) o;
                KotlinChecks.checkNotNullParameter(data, "data");
                ServerDataRepository.this.serverData.postValue(new PagedResult<>(LoadState.SUCCESS, data, null));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
                // The Disposable is not kept, so nothing here can cancel the background work.
                KotlinChecks.checkNotNullParameter(d, "d");
            }
        };
        // Set synchronously with setValue, which is why refreshServerData must run on the UI thread.
        serverData.setValue(new PagedResult<>(LoadState.LOADING, null, null));
        RequestManager.Companion.getService().getServerData().enqueue(new Callback<ResultData<ServerData>>() {
            @Override
            public final void onFailure(@NotNull Call<ResultData<ServerData>> call, @NotNull Throwable t) {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(t, "t");
                // A network failure is logged and published as the ERROR state.
                Log2.error("l04", "refreshServerData.onFailure", t);
                ServerDataRepository.this.serverData.postValue(new PagedResult<>(LoadState.ERROR, null, t.getMessage()));
            }

            @Override
            public final void onResponse(@NotNull Call<ResultData<ServerData>> call,
                    @NotNull Response<ResultData<ServerData>> response) {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                ResultData<ServerData> body = response.body();
                // A missing body is only logged, leaving serverData at LOADING.
                if (body == null) {
                    Log2.info("l04", "Null request response");
                    return;
                }
                ServerData data = (ServerData) body.data;
                // A body with null data is published as ERROR, unlike a null body.
                if (data == null) {
                    Log2.info("l04", "Null response data");
                    ServerDataRepository.this.serverData.postValue(new PagedResult<>(LoadState.ERROR, null, "Null response data"));
                    return;
                }
                Log.d("l04", data.toString());
                // Process the data in the background and deliver the result on the main thread
                ServerDataProcessor processor = new ServerDataProcessor(ServerDataRepository.this, data);
                // SingleCreate runs the processor when subscribed, and subscribeOn moves that run
                // onto an io thread.
                Single<Object> task = new SingleCreate<>(processor).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // observeOn hands onSuccess and onError to the main thread, and subscribing here
                // starts the chain.
                new SingleObserveOn<>(task, mainScheduler).subscribeWith(callback);
            }
        });
    }
}
