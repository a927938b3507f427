/*
 * Reads the adapter's isStaggeredLayout flag each time it is invoked.
 */
package com.ixvonix.lib

/** Tells, once, whether the adapter's grid is the staggered one. */
class StaggeredLayoutCheck(private val adapter: PagingAdapterBase) : () -> Boolean {
    override fun invoke(): Boolean = adapter.isStaggeredLayout
}
