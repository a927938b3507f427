/*
 * The listener is typed Any?, so the fragment must cast it itself.
 */
package com.norsalix.art.model

/** An activity that hands a listener to the fragment it shows. */
interface ActivityCallFragmentListener {
    fun setListener(listener: Any?)
}
