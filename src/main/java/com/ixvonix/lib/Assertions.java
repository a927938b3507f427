/*
 * Logs a failed designer unsubscribe under the SubscribeDesignerButton tag and ignores success.
 */
package com.ixvonix.lib;

import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hears the answer of a designer unsubscribe request: the local state is already updated, so only a failure is logged. */
public final class Assertions implements Callback<ResultData<Object>> {
    @Override
    public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
        // isSuccessful covers HTTP 2xx only, so a 2xx whose body reports an error is not logged.
        if (!response.isSuccessful()) {
            Log2.info("SubscribeDesignerButton", "requestUnsubscribe failed: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ResultData<Object>> call, Throwable t) {
        // Reached on network or conversion errors, where no HTTP code exists.
        Log2.info("SubscribeDesignerButton", "requestUnsubscribe failed: " + t);
    }
}
