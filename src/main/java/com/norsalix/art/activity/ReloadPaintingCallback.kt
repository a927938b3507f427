package com.norsalix.art.activity

import com.ixvonix.lib.Dialogs

/**
 * Dialog callback that lets the painting activity continue with the next section.
 */
class ReloadPaintingCallback(private val activity: PaintingTaskActivity) : Dialogs.BaseCallback() {
    /**
     * Reloading continues by auto-painting the next section.
     */
    override fun reloadPainting() {
        activity.autoPaintNextSection()
    }
}
