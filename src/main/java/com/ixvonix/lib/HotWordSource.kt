/*
 * Holds no value until HotWordRepository first posts, so observers get nothing before then.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.HotWord

/** The served search hot words as live data, for the gallery's search hint; HotWordRepository fills it. */
object HotWordSource {
    val hotWords = MutableLiveData<List<HotWord>>()
}
