/*
 * Both calls post userKey and designerId as form fields and get back a ResultData whose data is
 * left untyped. FormUrlEncoded is what lets Retrofit accept their @Field parameters.
 */
package com.norsalix.art.request

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The user's subscriptions to designers. */
interface SubscribeApi {
    @FormUrlEncoded
    @POST("api/designer/subscribe")
    fun subscribe(@Field("userKey") userKey: String, @Field("designerId") designerId: String): Call<ResultData<Any>>

    @FormUrlEncoded
    @POST("api/designer/unsubscribe")
    fun unsubscribe(@Field("userKey") userKey: String, @Field("designerId") designerId: String): Call<ResultData<Any>>
}
