/*
 * start() schedules a java.util.Timer whose ticks are posted to handler, and each tick advances
 * index and loads the next gif with Glide. index is shared by the rotation and the tap handler, so
 * a tap acts on the gif at the position shown last.
 */
package com.ixvonix.lib

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.norsalix.art.model.GifInfo
import java.util.Timer
import java.util.TimerTask

/**
 * The gallery's bottom-left gif player: shows the gifs of [gifList] one after another in
 * [contentView], inside [containerView]. A tap on the picture tells [listener] what the shown gif
 * leads to; [clickView] is the close icon, whose click the owner sets.
 */
class ImagePlayer(
    @JvmField val activity: FragmentActivity,
    @JvmField val handler: Handler,
    @JvmField val contentView: ImageView,
    @JvmField val clickView: View,
    @JvmField val containerView: ViewGroup,
) {
    /** What a tap on a gif opens. */
    interface Listener {
        fun onPromoteAppClick(name: String, gpUrl: String, promoteImage: String, brief: String, description: String)
        fun onThemeClick(key: String, moduleKey: String?)
        fun onEventClick(key: String?)
        fun onBadgeClick(badgeKey: String)
        fun onThemePrepare(id: String, moduleKey: String?)
        fun onUrlClick(url: String?)
        fun onStoreClick()
        fun onCategoryClick(category: String)
    }

    @JvmField var gifList: List<GifInfo> = emptyList()
    @JvmField var listener: Listener? = null
    /** Moves to the next gif every [FRAME_MILLIS]; cancelled when the player stops or hides. */
    @JvmField var timer: Timer = Timer()
    @JvmField var index: Int = 0

    init {
        contentView.setOnClickListener { onGifClick() }
    }

    /** Shows gif [position] of [gifList]; a position out of range shows nothing new. */
    fun showFrame(position: Int) {
        // index changes only when a gif exists at the position, and before the activity check, so
        // with a dead activity the position still advances.
        val gif = gifList.getOrNull(position) ?: return
        index = position
        if (ActivityChecks.isAlive(activity)) {
            Glide.with(activity).load(gif.url).into(contentView)
        }
    }

    /** (Re)starts the rotation; a single gif stays as it is. */
    fun start() {
        // A cancelled java.util.Timer takes no new tasks, so every start stops the old timer and
        // builds a fresh one.
        timer.cancel()
        timer = Timer()
        if (gifList.size < 2) {
            return
        }
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the view work is posted to handler.
                // With 3 gifs the order is 0, 1, 2, 0. coerceAtLeast(1) keeps the modulus nonzero
                // if gifList has been emptied since; getOrNull then finds nothing.
                handler.post { showFrame((index + 1) % gifList.size.coerceAtLeast(1)) }
            }
        }, FRAME_MILLIS, FRAME_MILLIS)
    }

    // The kinds follow the gif gallery's: 2 a theme in its folder, 3 a link, 16 an event,
    // 17 a badge, 18 a category. Other kinds do nothing on a tap.
    private fun onGifClick() {
        val gif = gifList.getOrNull(index) ?: return
        // With no listener, or no gif at index, the tap does nothing. Kinds 2, 17 and 18 also need
        // a referenceKey, while kind 16 passes it even when null.
        val l = listener ?: return
        val key = gif.referenceKey
        when (gif.gifType) {
            2 -> if (key != null) l.onThemeClick(key, gif.parentKey)
            3 -> l.onUrlClick(gif.url)
            16 -> l.onEventClick(key)
            17 -> if (key != null) l.onBadgeClick(key)
            18 -> if (key != null) l.onCategoryClick(key)
        }
    }

    companion object {
        const val FRAME_MILLIS = 3000L
    }
}
