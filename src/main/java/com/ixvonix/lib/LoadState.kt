package com.ixvonix.lib

/** Where a repository's request stands. */
enum class LoadState { IDLE, LOADING, SUCCESS, ERROR }
