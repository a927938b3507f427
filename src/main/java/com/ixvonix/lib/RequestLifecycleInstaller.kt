/*
 * Pipeline step that gives each request its own Job, a child of the request's execution context,
 * tied to the client's Job: the request job is cancelled if the client job ends with a cause and
 * completed otherwise.
 */
package com.ixvonix.lib

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.Job

class RequestLifecycleInstaller(private val client: HttpClient) {
    suspend operator fun invoke(pipeline: PipelineContext<Any, HttpRequestBuilder>) {
        val request = pipeline.context
        val clientJob = request.executionContext
        val requestJob = Job(clientJob)
        val callJob = client.coroutineContext[Job]!!
        val d1 = callJob.invokeOnCompletion { cause ->
            if (cause != null) requestJob.cancel() else requestJob.complete()
        }
        // Removing the handler once the request job ends stops finished requests from leaving
        // handlers on the long-lived client job.
        requestJob.invokeOnCompletion { d1.dispose() }
        try {
            KtorEngineCalls.setExecutionContext(request, requestJob)
            pipeline.proceed()
        } catch (cause: Throwable) {
            requestJob.completeExceptionally(cause)
            throw cause
        } finally {
            // This also runs after the catch, where complete() has no effect on a job already
            // completed exceptionally.
            requestJob.complete()
        }
    }
}
