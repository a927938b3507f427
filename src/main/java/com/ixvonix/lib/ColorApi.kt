/*
 * Defines the listener for one country colour config request and adapts it to a Retrofit callback.
 * Retrofit completes each call into either onResponse or onFailure. Either way, the listener then
 * gets one call to onConfig or onFailure.
 */
package com.ixvonix.lib

import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/** The country colour config that the backend gives (ColorApiForCountryConfig). */
interface ColorApi {
    /** Hears the answer of one request for the config. */
    interface Callback {
        fun onConfig(config: Map<String, String>)

        fun onFailure(error: Throwable)
    }
}

/** Hands the backend's answer on to [callback]: the config when the status is 0, else the failure. */
fun ColorCallback(callback: ColorApi.Callback): Callback<ResultData<Map<String, String>>> =
    object : Callback<ResultData<Map<String, String>>> {
        override fun onResponse(call: Call<ResultData<Map<String, String>>>, response: Response<ResultData<Map<String, String>>>) {
            val body = response.body()
            val config = body?.data
            // All four checks must pass. An HTTP success whose body has a non-zero status, or null
            // data, still goes to onFailure.
            if (response.isSuccessful && body != null && body.status == 0 && config != null) {
                callback.onConfig(config)
            } else {
                // The failure message is the body's msg when there is one, else the HTTP code,
                // e.g. "HTTP 500".
                callback.onFailure(IOException(body?.msg ?: "HTTP ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<ResultData<Map<String, String>>>, t: Throwable) {
            callback.onFailure(t)
        }
    }
