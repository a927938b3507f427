/*
 * The three factories fix the status, and only error carries a message; data may be present in any
 * state, so callers tell the states apart by status, not by data.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBriefList

/** A repository's answer as its LiveData carries it: the state of the request, the data, and an error message. */
class PagedResult<T>(
    @JvmField val status: LoadState,
    @JvmField val data: T?,
    @JvmField val message: String?,
) {
    fun isLoading(): Boolean = status == LoadState.LOADING

    fun isSuccess(): Boolean = status == LoadState.SUCCESS

    fun isFailure(): Boolean = status == LoadState.ERROR

    /** Whether the request ended without its data, so a screen showing it loads again when it comes back. */
    fun isComplete(): Boolean = status == LoadState.ERROR

    /** Whether the server holds more than the data carries: a picture list's total beyond its pictures. */
    fun hasMore(): Boolean = (data as? PaintingTaskBriefList)?.let { it.total > it.fullList.size } ?: false

    override fun toString(): String = "PagedResult(status=$status, data=$data, message=$message)"

    companion object {
        @JvmStatic
        fun <T> success(data: T?): PagedResult<T> = PagedResult(LoadState.SUCCESS, data, null)

        @JvmStatic
        fun <T> loading(data: T?): PagedResult<T> = PagedResult(LoadState.LOADING, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T?): PagedResult<T> = PagedResult(LoadState.ERROR, data, message)
    }
}
