/*
 * Contract for an entry in GuideManager's queue: a test for whether to show, the show itself and a
 * sort key.
 */
package com.ixvonix.lib

/**
 * A guide or popup that waits its turn in [GuideManager]. When it has shown and closed, it must
 * report [GuideManager.onGuideClosed] so the next one can run.
 */
interface GuideTrigger {
    /**
     * GuideManager always passes false here.
     */
    fun shouldShow(byUser: Boolean): Boolean

    fun show()

    /** A lower value runs earlier. */
    fun priority(): Int
}
