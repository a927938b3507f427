/*
 * Holds the search flag in a MutableLiveData that has no value until one is set or posted.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/** Whether the gallery's search is on; the gallery shows or hides its search bar by it. */
class SearchStateHolder {
    val liveData = MutableLiveData<Boolean>()
}
