/*
 * Gives Lottie a colour filter for a layer on every frame, always in the same colour.
 */
package com.ixvonix.lib

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

/** Tints a Lottie layer in [color] (its colour filter). */
class ColorCallback(private val color: Int) : SimpleLottieValueCallback<ColorFilter> {
    /**
     * SRC_ATOP keeps the layer's own alpha, so only its drawn pixels take the colour.
     */
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
