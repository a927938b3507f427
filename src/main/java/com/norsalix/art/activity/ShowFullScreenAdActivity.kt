/*
 * Has no layout of its own. onCreate picks one placement name and passes it, together with the
 * whole placement list, to AdManager. The listener's onAdClosed is the only way on: it calls goOn,
 * which may start the task list and always finishes this screen.
 */
package com.norsalix.art.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvonix.lib.AdLoadChecker
import com.norsalix.art.ad.AdManager

/**
 * Shows the loaded full-screen ad ("continue", else the splash placements) and, once it is
 * closed, opens the task list with this intent's extras, unless "key_end_and_finish" asks only to
 * end. Without a loaded ad AdManager reports the close at once, so it goes on at once.
 */
class ShowFullScreenAdActivity : AppCompatActivity() {
    /**
     * Set by the first goOn, so a close that is reported more than once still starts the task list
     * only once.
     */
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placements = AdHelper.getAdLocationList()
        // AdLoadChecker decides for "continue" first. Otherwise the first placement whose string
        // AdManager reports as loaded is used; for example, three placements with only the second
        // loaded give the second's name. When none is loaded, "continue" is still passed.
        val name = if (AdLoadChecker.isLoaded("continue")) {
            "continue"
        } else {
            placements.map { it.toString() }.firstOrNull { AdManager.isLoaded(it) } ?: "continue"
        }
        AdManager.showAd(this, name, placements, object : AdManager.AdListener {
            override fun onAdClosed() {
                goOn()
            }
        })
    }

    private fun goOn() {
        if (done) return
        done = true
        if (!intent.getBooleanExtra("key_end_and_finish", false)) {
            SplashActivity.startActivitySafely(
                this,
                Intent(this, PaintingTaskListActivity::class.java).putExtras(intent)
            )
        }
        finish()
    }
}
