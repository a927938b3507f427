/*
 * A Style holds an optional accent colour; null stands for no accent.
 */
package com.ixvonix.lib

/** The look of each kind of local push. */
object PushAppearance {
    class Style(val accentColor: Int?)

    /** The in-progress reminder keeps the system's colour. */
    @JvmField
    val inProgress = Style(null)
}
