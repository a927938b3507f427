/*
 * A Retrofit callback for the hot-word request that hands only a successful, non-empty answer to
 * HotWordRepository.
 */
package com.ixvonix.lib

import com.norsalix.art.model.HotWord
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Stores the hot words the server answers into [HotWordRepository]; a failure keeps what was there. */
class HotWordsCallback : Callback<ResultData<List<HotWord>>> {
    override fun onResponse(call: Call<ResultData<List<HotWord>>>, response: Response<ResultData<List<HotWord>>>) {
        // body() is null for an unsuccessful response, so words is null then. An empty list
        // likewise leaves the earlier words in place.
        val words = response.body()?.data
        if (response.isSuccessful && !words.isNullOrEmpty()) {
            HotWordRepository.instance.setHotWords(words)
        }
    }

    override fun onFailure(call: Call<ResultData<List<HotWord>>>, t: Throwable) {
    }
}
