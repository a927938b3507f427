package com.ixvonix.lib

/** Kotlin's unsigned arrays for the Java code, which can't build them itself. */
@OptIn(ExperimentalUnsignedTypes::class)
object UnsignedArrays {
    /** The ULongArray over [storage], boxed. */
    @JvmStatic
    fun ofLongs(storage: LongArray): Any = storage.asULongArray()
}
