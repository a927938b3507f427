/*
 * Reduces every outcome of the ranking call to exactly one handler call, either onSuccess or
 * onError.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the server's answer to the ranking list request to the handler: the list when the answer
 * says success (status 0) and carries one, an error with the server's or the failure's message
 * otherwise.
 */
public final class RankingRequestCallback implements Callback<ResultData<RankingList>> {
    public final RankingRepository repository;
    public final RankingResultHandler handler;

    public RankingRequestCallback(RankingRepository repository, RankingResultHandler handler) {
        this.repository = repository;
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<ResultData<RankingList>> call, Response<ResultData<RankingList>> response) {
        ResultData<RankingList> body = response.body();
        // An HTTP success is not enough: status must also be 0 and data non-null, so a 200 answer
        // with status 1 goes to onError.
        if (response.isSuccessful() && body != null && body.status == 0 && body.data != null) {
            handler.onSuccess(body.data);
        } else {
            // When there is a body, its msg is used even on HTTP errors; without a body, the HTTP
            // status message is used.
            handler.onError(body != null ? body.msg : response.message());
        }
    }

    @Override
    public void onFailure(Call<ResultData<RankingList>> call, Throwable t) {
        // Network or parsing failures pass the exception's message, which may be null.
        handler.onError(t.getMessage());
    }
}
