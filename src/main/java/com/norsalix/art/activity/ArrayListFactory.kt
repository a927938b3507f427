package com.norsalix.art.activity

import com.ixvonix.lib.ResultProvider

object ArrayListFactory : ResultProvider {
    /**
     * Each call returns a new empty list, never a shared one.
     */
    override fun invoke() = ArrayList<Any>()
}
