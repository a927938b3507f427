package com.norsalix.art.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.TaskBriefRepository
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The painting screen of one picture (extra "extra_id"), opened from a list with its source
 * ("extra_from") and, for a theme's picture, the theme and module it belongs to. The painting
 * engine itself is not part of this build: a plain view shows the picture, and "Done" marks it
 * finished and returns RESULT_OK with its id.
 */
class PaintingTaskActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PaintingTaskActivity"

        const val EXTRA_ID = "extra_id"
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_THEME_KEY = "extra_theme_key"
        const val EXTRA_THEME_NAME = "extra_theme_name"
        const val EXTRA_THEME_BRIEF = "extra_theme_brief"
        const val EXTRA_THEME_PREVIEW = "extra_theme_preivew"
        const val EXTRA_MODULE_KEY = "extra_module_key"

        /** The picture whose unlock ad is on its way; cleared when the ad is done. */
        @JvmField var pendingTaskId: String? = null

        /** Pictures unlocked while their painting screen waits for them. */
        @JvmField val pendingUnlocks: MutableSet<String> = HashSet()

        /**
         * Opens [brief] for painting, from [from]; a theme's picture also carries the theme's key,
         * name, brief and preview and its module's key.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            brief: PaintingTaskBrief,
            from: String,
            themeKey: String? = null,
            themeName: String? = null,
            themeBrief: String? = null,
            themePreview: String? = null,
            moduleKey: String? = null,
        ): Intent {
            TaskBriefRepository.putBriefs(listOf(brief))
            val intent = Intent(context, PaintingTaskActivity::class.java)
            intent.putExtra(EXTRA_ID, brief.id)
            intent.putExtra(EXTRA_FROM, from)
            (themeKey ?: brief.themeKey)?.let { intent.putExtra(EXTRA_THEME_KEY, it) }
            (themeName ?: brief.themeName)?.let { intent.putExtra(EXTRA_THEME_NAME, it) }
            (themeBrief ?: brief.themeBrief)?.let { intent.putExtra(EXTRA_THEME_BRIEF, it) }
            themePreview?.let { intent.putExtra(EXTRA_THEME_PREVIEW, it) }
            (moduleKey ?: brief.moduleKey)?.let { intent.putExtra(EXTRA_MODULE_KEY, it) }
            return intent
        }

        /** Forgets the pending unlock ad of [taskId]. */
        @JvmStatic
        fun clearPendingAd(taskId: String?) {
            if (taskId == null || taskId == pendingTaskId) pendingTaskId = null
        }

        /** Notes that [taskId] was unlocked while its screen waits. */
        @JvmStatic
        fun markPendingUnlock(taskId: String) {
            pendingUnlocks.add(taskId)
        }
    }

    val handler = Handler(Looper.getMainLooper())

    var taskId: String = ""
    var from: String = ""
    var brief: PaintingTaskBrief? = null

    lateinit var taskView: ImageView
    lateinit var ivSave: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_task)
        taskId = intent.getStringExtra(EXTRA_ID) ?: ""
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        brief = TaskBriefRepository.findBrief(taskId)
        taskView = findViewById<ImageView>(R.id.iv_preview)!!
        ivSave = findViewById<ImageView>(R.id.iv_save)!!
        findViewById<TextView>(R.id.tv_title)!!.text = brief?.title ?: taskId
        val preview = brief?.getPreview(false, false).orEmpty()
        if (preview.isNotEmpty()) {
            Glide.with(taskView).load(preview).into(taskView)
        }
        findViewById<View>(R.id.tv_done)!!.setOnClickListener { finishPainting() }
    }

    /** Marks the picture finished and returns its id to the opener. */
    fun finishPainting() {
        brief?.let {
            it.executeStatus = ExecuteStatus.Done
            it.percentage = 100
            it.lastUpdateTime = System.currentTimeMillis()
        }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ID, taskId))
        finish()
    }
}
