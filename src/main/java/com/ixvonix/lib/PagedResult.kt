package com.ixvonix.lib

/** A repository's answer as its LiveData carries it: the state of the request, the data, and an error message. */
class PagedResult<T>(
    @JvmField val status: LoadState,
    @JvmField val data: T?,
    @JvmField val message: String?,
) {
    fun isLoading(): Boolean = status == LoadState.LOADING

    fun isSuccess(): Boolean = status == LoadState.SUCCESS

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
