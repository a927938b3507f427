/*
 * A process-wide singleton that remembers which library list key is current. On reload it saves
 * the key and asks TaskBriefRepository to refresh the matching list.
 */
package com.ixvonix.lib

import android.content.Context

/**
 * The library's picture list: which server list it shows ([listKey]) and its reload. The key is
 * kept in the preferences, so a switched list stays switched.
 */
class PictureListManager private constructor() {

    /**
     * Read once when the instance is made; with nothing stored it starts as the default key.
     * Setting it alone does not save it, and only reload does.
     */
    var listKey: String = PrefUtils.getString(PREF_LIST_KEY) ?: DEFAULT_LIST_KEY

    /** Stores the key and loads its list again; [clear] first drops the pictures it held. */
    fun reload(context: Context, clear: Boolean, showLoading: Boolean) {
        // The key is saved before the list is touched, so it persists even if the load below
        // throws.
        PrefUtils.putString(context, PREF_LIST_KEY, listKey)
        val list = TaskBriefRepository.listOf(TaskBriefRepository.libraryLists, listKey)
        if (clear) list.clear()
        list.reload(showLoading)
    }

    companion object {
        const val PREF_LIST_KEY = "prefPictureListKey"
        const val DEFAULT_LIST_KEY = "default"

        /** The list of the picture blocks A/B test. */
        const val blocksTestListKey = "picture_blocks_test"

        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same instance.
         */
        private val lazyInstance by lazy { PictureListManager() }

        @JvmStatic
        fun getInstance(): PictureListManager = lazyInstance
    }
}
