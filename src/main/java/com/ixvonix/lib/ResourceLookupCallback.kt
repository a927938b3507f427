/*
 * Retrofit callback for the blocked-picture list: on success it swaps the in-memory set for the
 * new list and stores a copy under prefBlockedResSet; on any failure it logs and leaves both
 * untouched.
 */
package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the server's list of blocked pictures: it replaces the set in memory and is kept for the
 * next launch. A failed request leaves the set as it was.
 */
class ResourceLookupCallback(private val context: Context) : Callback<ResultData<List<String>>> {
    override fun onResponse(call: Call<ResultData<List<String>>>, response: Response<ResultData<List<String>>>) {
        val body = response.body()
        val list = body?.data
        // Fails on a non-2xx code, a missing body, a status other than 0 or missing data; the log
        // shows the server's message, or the HTTP code when there is none.
        if (!response.isSuccessful || body == null || body.status != 0 || list == null) {
            Log2.warn("BlockResManager", "refreshBlockedList failed: ${body?.msg ?: response.code()}")
            return
        }
        // Clear and addAll run under the set's own lock, so other calls on the synchronized set
        // wait until the new list is fully in place.
        synchronized(ResourceCache.blockedResSet) {
            ResourceCache.blockedResSet.clear()
            ResourceCache.blockedResSet.addAll(list)
        }
        // The stored set is a copy of the list.
        PrefUtils.putStringSet(context, "prefBlockedResSet", HashSet(list))
        Log2.info("BlockResManager", "blocked list: ${list.size}")
    }

    override fun onFailure(call: Call<ResultData<List<String>>>, t: Throwable) {
        Log2.warn("BlockResManager", "refreshBlockedList failed: $t")
    }
}
