/*
 * Supplies a new, empty ArrayList on every invoke, so no list is shared.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.ResultProvider

object ArrayListFactory : ResultProvider<ArrayList<Any>> {
    override fun invoke(): ArrayList<Any> = ArrayList<Any>()
}
