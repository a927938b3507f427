/*
 * Builds a Handler on a given looper whose messages are asynchronous, picking the method by API
 * level. On API 28 and later it calls Handler.createAsync through reflection. Below that it uses
 * the constructor that takes an async flag, set to true, and falls back to an ordinary handler
 * when that constructor is missing.
 */
package com.ixvonix.lib

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainHandlerFactory {
    @Volatile private var choreographer: Choreographer? = null
    const val DEFAULT_VALUE: Int = 0
    init {
        // runCatching turns any failure here into null, so it does not break the object's
        // initialization.
        val mainHandler = runCatching {
            MainHandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @VisibleForTesting
    fun createMainHandler(looper: Looper): Handler {
        // Reflection failures on this path are not caught here and propagate to the caller.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Hidden async constructor; falls back to a plain handler when missing
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // This fallback handler posts ordinary, non-asynchronous messages.
                Handler(looper)
            }
        }
    }
}
