/*
 * One process-wide holder, reached through instance. Each set both stores the words and posts them
 * to HotWordSource for observers.
 */
package com.ixvonix.lib

import com.norsalix.art.model.HotWord

/**
 * Holds the search hot words last served by the server (filled by [HotWordsCallback]); until they
 * arrive, the search screen shows [defaultHotWords].
 */
class HotWordRepository private constructor() {
    /**
     * Volatile, so a list written on one thread is seen by readers on others.
     */
    @Volatile
    private var hotWords: List<HotWord>? = null

    /** The served hot words, or null while none have arrived. */
    fun getHotWords(): List<HotWord>? = hotWords

    fun setHotWords(words: List<HotWord>?) {
        // toList() copies, so later changes to the caller's list don't reach here. Null clears the
        // words and posts null.
        hotWords = words?.toList()
        HotWordSource.hotWords.postValue(hotWords)
    }

    companion object {
        @JvmField
        val instance = HotWordRepository()

        @JvmField
        val defaultHotWords: List<HotWord> = listOf(
            HotWord("Animal", "animal"),
            HotWord("Flower", "flower"),
            HotWord("Mandala", "mandala"),
            HotWord("Landscape", "landscape"),
            HotWord("Cute", "cute"),
        )
    }
}
