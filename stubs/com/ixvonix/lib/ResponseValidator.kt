// Stand-in for Ktor's call validator plugin as its validateResponse continuation reaches it
// (HttpCallValidator's validateResponse is private in the served library): runs each response
// validator on the response.
package com.ixvonix.lib

import io.ktor.client.statement.HttpResponse

class ResponseValidator(val validators: List<suspend (HttpResponse) -> Unit>) {
    companion object {
        @JvmStatic
        suspend fun validateResponse(plugin: ResponseValidator, response: HttpResponse?): Any {
            if (response != null) {
                for (validator in plugin.validators) validator(response)
            }
            return Unit
        }
    }
}
