/*
 * Runs a waterfall over the placements, one request at a time, with a round number guarding
 * against stale answers. Each callback accepts only its first answer. A failure moves on to the
 * next index, and running past the end reports onFail.
 */
package com.norsalix.art.ad

import com.ixvonix.lib.AdPlacement

/**
 * Requests the placements one after another, in the order given (the best paid first): the
 * [Listener] makes each request, and the first one that loads ends the round and is handed to
 * [Listener.onAdLoaded]. When every placement failed, [Listener.onFail] is told.
 */
class AdLoader(private val placements: List<AdPlacement>) {

    interface Listener {
        fun onAdLoaded(ad: Any?, wrapper: AdPlacement?)

        fun requestAd(wrapper: AdPlacement?, callback: AdRequestCallback?)

        fun onFail()
    }

    var listener: Listener? = null

    /** Counts the rounds, so that an answer of an earlier round is dropped. */
    private var round = 0
    private var destroyed = false

    /** Starts a new round from the first placement. */
    fun start() {
        if (destroyed) return
        // A new round makes answers still pending from an earlier round count for nothing.
        round++
        request(round, 0)
    }

    private fun request(round: Int, index: Int) {
        // With no listener, or after destroy cleared it, no request is made.
        val listener = listener ?: return
        if (destroyed || round != this.round) return
        // For example, with three placements that all fail, the index reaches 3 and onFail is
        // called. An empty list fails at once.
        if (index >= placements.size) {
            listener.onFail()
            return
        }
        val placement = placements[index]
        listener.requestAd(placement, object : AdRequestCallback {
            private var answered = false

            override fun success(ad: Any?) {
                if (answered) return
                answered = true
                // A stale success is marked as answered but never passed on.
                if (destroyed || round != this@AdLoader.round) return
                this@AdLoader.listener?.onAdLoaded(ad, placement)
            }

            override fun fail(error: String?) {
                if (answered) return
                answered = true
                // The next request checks the round again, so a stale failure stops here instead
                // of continuing down the list.
                request(round, index + 1)
            }
        })
    }

    fun destroy() {
        destroyed = true
        listener = null
    }
}
