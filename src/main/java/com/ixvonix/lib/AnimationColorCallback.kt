/*
 * Lottie asks this for a layer's colour filter on each frame. Kind 0 returns a SRC_ATOP filter
 * that paints color over the layer's own pixels while keeping their shape. Any other kind returns
 * frameInfo's start value unchanged.
 */
package com.ixvonix.lib

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

/**
 * The colour filter of a layer of an animation, picked by [kind]: 0 tints the layer in [color]
 * (the "animations" layer of the painting screen's "colour done" animation); other kinds leave the
 * layer as drawn.
 */
class AnimationColorCallback(private val color: Int, private val kind: Int) : SimpleLottieValueCallback<ColorFilter> {
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter? = when (kind) {
        0 -> PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        else -> frameInfo.startValue
    }
}
