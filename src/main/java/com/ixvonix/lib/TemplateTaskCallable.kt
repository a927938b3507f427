/*
 * Fetches one template brief synchronously and retries without delay, so call it off the main
 * thread.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Loads the brief of a template picture from the server, trying up to [attempts] times. Throws
 * when every try failed.
 */
class TemplateTaskCallable(private val templateId: String, private val attempts: Int) : Callable<PaintingTaskBrief> {
    override fun call(): PaintingTaskBrief {
        var error: Exception? = null
        // Makes at least one try: attempts of 0 or below still make one request, and 3 allows up
        // to three.
        repeat(maxOf(1, attempts)) {
            try {
                val response = RequestManager.getService().getTaskBrief(templateId).execute()
                val body = response.body()
                val brief = body?.data
                // Because repeat is inline, this return leaves call itself and ends the tries on
                // the first good response.
                if (response.isSuccessful && body != null && body.status == 0 && brief != null) return brief
                error = IOException("template $templateId: ${body?.msg ?: response.code()}")
            } catch (e: Exception) {
                error = e
            }
        }
        // Only the last failure is thrown; earlier ones are dropped.
        throw error ?: IOException("template $templateId not loaded")
    }
}
