/*
 * A base for page-keyed sources with integer page keys, which publish their load state through one
 * live data.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

/**
 * A paged source of list items that tells how its loads go; an adapter showing its pages
 * observes [liveData] and passes each state on to its listener.
 */
abstract class DataSourceBase<T : Any> : PageKeyedDataSource<Int, T>() {
    /**
     * Holds no value until a subclass sets one.
     */
    val liveData: MutableLiveData<LoadState> = MutableLiveData()
}
