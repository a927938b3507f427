package com.ixvonix.lib

class ActiveDownloadInfo {
    /**
     * Any two instances are equal, since the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    // the class holds no state, so all instances share one hash
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "ActiveDownloadInfo(fetchObserver=null, includeAddedDownloads=false)"
}
