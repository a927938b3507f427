/*
 * Finds a fragment of a given class by climbing the parentFragment links.
 */
package com.ixvonix.lib

import androidx.fragment.app.Fragment

/** Finding fragments up the parent chain. */
object FragmentLookup {
    /** [fragment] or the nearest of its parents that is a [type], else null. */
    @JvmStatic
    fun findFragment(type: Class<*>, fragment: Fragment): Any? {
        // The starting fragment is tested first, so a match on it wins over any parent, and
        // isInstance also accepts subclasses; a chain that reaches a top-level fragment without a
        // match gives null.
        var current: Fragment? = fragment
        while (current != null) {
            if (type.isInstance(current)) return current
            current = current.parentFragment
        }
        return null
    }
}
