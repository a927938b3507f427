/*
 * Sends one request to url on the IO dispatcher with a 5-second request timeout and returns true
 * only for status 200 or 202; any exception, a timeout included, returns false.
 */
package com.ixvonix.lib

import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendGetRequest(httpClient: HttpClient, url: String): Boolean {
    return try {
        withContext(Dispatchers.IO) {
            httpClient.request {
                url(url)
                timeout { requestTimeoutMillis = 5000 }
                method = HttpMethod.Post
            }.let {
                it.status == HttpStatusCode.OK || it.status == HttpStatusCode.Accepted
            }
        }
    } catch (e: Exception) {
        false
    }
}
