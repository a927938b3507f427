/*
 * On each frame, Lottie calls getValue, which is forwarded unchanged to the wrapped callback; a
 * null from it passes straight through.
 */
package com.ixvonix.lib

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.value.SimpleLottieValueCallback

/** Hands a [SimpleLottieValueCallback] to Lottie as the [LottieValueCallback] it takes. */
class ValueCallbackAdapter<T>(private val callback: SimpleLottieValueCallback<T>) : LottieValueCallback<T>() {
    override fun getValue(frameInfo: LottieFrameInfo<T>): T? = callback.getValue(frameInfo)
}
