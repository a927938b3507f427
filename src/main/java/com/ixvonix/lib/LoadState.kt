package com.ixvonix.lib

/**
 * Where a repository's request stands. Observers read the ordinal (0 success, 1 error, 2 loading),
 * so the order stays.
 */
enum class LoadState { SUCCESS, ERROR, LOADING, IDLE }
