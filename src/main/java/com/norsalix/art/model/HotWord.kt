package com.norsalix.art.model

/** A search word the server suggests: the word shown and the query it runs (Gson). */
data class HotWord(var word: String = "", var query: String = "")
