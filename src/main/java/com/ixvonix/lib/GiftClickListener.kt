/*
 * Handles taps on the constellations event's gift. With kind 0, a tap logs
 * "GachaEvent_Gift_onClick" once ConstellationInfo reports every constellation finished, and shows
 * the locked toast before that. Any other kind throws IllegalArgumentException when tapped, not
 * when the listener is built.
 */
package com.ixvonix.lib

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.ConstellationInfo

/**
 * The constellations event's gift (kind 0): it opens once every constellation is finished; before
 * that the user is told so.
 */
class GiftClickListener(private val activity: FragmentActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (ConstellationInfo.constellationInfo.isAllFinished) {
                    Analytics.logSimpleEvent("GachaEvent_Gift_onClick")
                } else {
                    ToastUtil.makeText(activity, R.string.constellation_gift_locked, Toast.LENGTH_SHORT).show()
                }
            }
            else -> throw IllegalArgumentException("No gift click of kind $kind")
        }
    }
}
