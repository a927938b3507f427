/*
 * Holds one call whose answer's data Gson parses into a map from string to string, inside
 * ResultData.
 */
package com.norsalix.art.request

import retrofit2.Call
import retrofit2.http.GET

/** The colour settings the backend gives for the user's country. */
interface ColorApiForCountryConfig {
    @GET("api/config/country")
    fun get(): Call<ResultData<Map<String, String>>>
}
