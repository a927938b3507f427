// Stand-in for the Moloco SDK's VAST loader (compiled into the app under this name): a wrapper VAST
// document resolves to the chain of documents it was given; there is no network to follow a wrapper
// further.
package com.ixvonix.lib

class VastAdLoaderImpl {
    suspend fun loadAndParseWrapperVastDocument(document: Any?, wrapperChain: List<*>?): Any =
        (wrapperChain ?: emptyList<Any?>()) + listOfNotNull(document)
}
