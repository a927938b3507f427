/*
 * Image view shown over a freshly painted section. reveal() shows it at full alpha and fades it
 * out over REVEAL_MS, then removes it. hide() removes it at once. Both cancel any running fade
 * first, so each call starts from a known state.
 */
package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Lies over the picture on the painting screen and marks a section just painted: [reveal] shows it
 * and fades it out, [hide] takes it away at once.
 */
class SectionRevealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun reveal() {
        // Cancelling keeps an earlier fade's end action from hiding this new reveal, because
        // ViewPropertyAnimator skips end actions on cancel.
        animate().cancel()
        // A cancelled fade can leave the alpha partway down, so it is reset before showing.
        alpha = 1f
        visibility = View.VISIBLE
        animate().alpha(0f).setDuration(REVEAL_MS).withEndAction { visibility = View.GONE }.start()
    }

    fun hide() {
        // Stops a running fade. A later reveal() resets the alpha that this leaves behind.
        animate().cancel()
        visibility = View.GONE
    }

    private companion object {
        const val REVEAL_MS = 300L
    }
}
