/*
 * Holds one shared Retrofit, built on first use from baseUrl with 15-second connect and read
 * timeouts and Gson. It also holds one cached ApiService made from that Retrofit. Setting baseUrl
 * clears both under LOCK, so the next call rebuilds them on the new URL. The other services come
 * through ServiceLazy, which asks the current Retrofit each time its value is read.
 */
package com.norsalix.art.request

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the backend's Retrofit services. The base URL is a setting: the system property
 * "painting.api.baseUrl", else the environment variable PAINTING_API_BASE_URL, else the backend
 * on this machine (http://127.0.0.1:8765/).
 */
class RequestManager {
    companion object {
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

        /** Guards the lazily built services. */
        @JvmField
        val LOCK = Any()

        @JvmStatic
        var baseUrl: String = System.getProperty("painting.api.baseUrl")
            ?: System.getenv("PAINTING_API_BASE_URL")
            ?: DEFAULT_BASE_URL
            set(value) {
                synchronized(LOCK) {
                    field = if (value.endsWith("/")) value else "$value/"
                    // Dropping both makes the next retrofit() and getService() rebuild them on the
                    // new URL, so no service stays on the old one.
                    retrofit = null
                    service = null
                }
            }

        private var retrofit: Retrofit? = null
        private var service: ApiService? = null

        /**
         * Holding LOCK while building means two first callers cannot each build their own
         * Retrofit.
         */
        private fun retrofit(): Retrofit = synchronized(LOCK) {
            retrofit ?: Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .also { retrofit = it }
        }

        @JvmStatic
        fun <T> create(type: Class<T>): T = retrofit().create(type)

        @JvmStatic
        fun getService(): ApiService = synchronized(LOCK) {
            // Made once per Retrofit and cleared when baseUrl is set. The nested lock inside
            // create is the same monitor, which is reentrant, so it does not block.
            service ?: create(ApiService::class.java).also { service = it }
        }

        @JvmStatic
        fun getApiService(): ApiService = getService()

        @JvmField
        val subscribeApi: Lazy<SubscribeApi> = ServiceLazy(SubscribeApi::class.java)

        @JvmField
        val reportEventApi: Lazy<ReportEventApi> = ServiceLazy(ReportEventApi::class.java)

        @JvmField
        val colorApiForCountryConfig: Lazy<ColorApiForCountryConfig> = ServiceLazy(ColorApiForCountryConfig::class.java)
    }

    /** A service on the current [baseUrl]: made from the Retrofit of the base URL set when read. */
    private class ServiceLazy<T>(private val type: Class<T>) : Lazy<T> {
        /**
         * Builds a new service object on every read, so a later baseUrl change takes effect. A
         * value the caller keeps stays on the old URL.
         */
        override val value: T get() = create(type)
        /**
         * Reports true at all times, since nothing is held that could still need building.
         */
        override fun isInitialized(): Boolean = true
    }
}
