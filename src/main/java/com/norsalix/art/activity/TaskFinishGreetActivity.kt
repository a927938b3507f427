/*
 * A pass-through screen. On first creation it starts the finished-task screen with a copy of its
 * own intent, so every extra carries over. It then posts an ActionRunnable on its decor view, so
 * that step runs later on the main thread, after onCreate has returned.
 */
package com.norsalix.art.activity

import android.content.Intent
import android.os.Bundle
import com.ixvonix.lib.ActionRunnable

/**
 * The greeting step after a finished picture (when the finish greet is on): it hands its extras on
 * to the finished-task screen and closes once that has started.
 */
class TaskFinishGreetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance skips the start, so recreating this screen does not open the next
        // screen a second time.
        if (savedInstanceState == null) {
            val next = Intent(intent).setClass(this, TaskFinishedWithRecommendListActivity::class.java)
            startActivity(next)
        }
        window.decorView.post(ActionRunnable(this, 11))
    }
}
