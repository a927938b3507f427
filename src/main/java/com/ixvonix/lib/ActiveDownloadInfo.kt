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

    // the observer is absent, so hashing it fails
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "ActiveDownloadInfo(fetchObserver=null, includeAddedDownloads=false)"
}
