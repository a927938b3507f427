package com.ixvonix.lib

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBaseAd
import kotlinx.coroutines.flow.first

class MraidStartListeningToErrors(
    private val mraidAd: MraidBaseAd,
) {
    /**
     * Suspends until the first non-null value arrives; if the flow completes without one, first
     * throws NoSuchElementException. Ordinals other than 0 and 1 forward nothing.
     */
    suspend fun startListeningToErrors() {
        // Waits for the first non-null error and forwards it according to the ad's current mode
        this.mraidAd.m.h.first { it != null }
            ?.let { error ->
                when (this.mraidAd.d.ordinal) {
                    1 -> mraidAd.g.invoke(MraidErrorMapper.toSecondaryError(error))
                    0 -> mraidAd.g.invoke(MraidErrorMapper.toPrimaryError(error))
                }
            }
    }
}
