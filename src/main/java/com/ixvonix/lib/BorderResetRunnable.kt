/*
 * Clears a brief's showBorder flag when the posted runnable runs.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

class BorderResetRunnable(val brief: PaintingTaskBrief) : Runnable {
    override fun run() {
        brief.showBorder = false
    }
}
