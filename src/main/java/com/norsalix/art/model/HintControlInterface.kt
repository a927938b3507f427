package com.norsalix.art.model

/** A screen that shows the hint controls. */
interface HintControlInterface {
    /** Closes the screen's dialog that shows the hint controls. */
    fun closeDialogFragment()
}
