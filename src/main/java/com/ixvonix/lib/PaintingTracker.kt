/*
 * One LiveData load state, starting at IDLE, shared by everyone holding this tracker.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/** Where the loading of a category's picture pages stands, shared by all its data sources. */
class PaintingTracker {
    @JvmField
    val loadState = MutableLiveData<LoadState>(LoadState.IDLE)
}
