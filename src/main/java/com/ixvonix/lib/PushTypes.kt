package com.ixvonix.lib

/** The local push kinds the push job tells apart. */
object PushTypes {
    /** The reminder of a picture the user began and did not finish. */
    @JvmField
    val IN_PROGRESS = PushType.IN_PROGRESS
}
