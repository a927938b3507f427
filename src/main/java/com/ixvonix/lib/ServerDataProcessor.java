/*
 * Acts as the body of a Single: on subscribe it posts false to the repository's loading LiveData,
 * then succeeds with the data it was built with.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.ServerData;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * The background step of ServerDataRepository.refreshServerData: ends the repository's loading
 * state and emits the fetched server data.
 */
public final class ServerDataProcessor implements SingleOnSubscribe<Object> {
    public final ServerDataRepository repository;
    public final ServerData data;

    public ServerDataProcessor(ServerDataRepository repository, ServerData data) {
        this.repository = repository;
        this.data = data;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        // postValue works from any thread and hands the value to the main thread later.
        this.repository.loading.postValue(Boolean.FALSE);
        emitter.onSuccess(this.data);
    }
}
