package com.ixvonix.lib

/** Lookups in the id lists the models keep. */
object IdListUtils {
    /** Whether [ids] holds [id] (compared ignoring case when [ignoreCase]). */
    @JvmStatic
    fun containsId(ids: List<String>?, id: String?, ignoreCase: Boolean): Boolean =
        id != null && ids != null && ids.any { it.equals(id, ignoreCase) }
}
