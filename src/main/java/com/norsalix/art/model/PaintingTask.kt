package com.norsalix.art.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixvonix.lib.PaintingSection
import java.io.File

/**
 * A picture opened for colouring (Gson, from the picture's task file): its size, its groups of
 * numbered sections with their colours, and the sections coloured so far in order. The companion
 * names the files each picture keeps under the app's files folder.
 */
open class PaintingTask {
    var id: String = ""
    var title: String? = null
    private var width: Int = 1024
    private var height: Int = 1024
    var jigsaw: Boolean = false
    var executeStatus: ExecuteStatus = ExecuteStatus.None
    /** The id of the group the user is colouring. */
    var activatedGroup: Int = 0
    var sectionGroupSet: ArrayList<SectionGroup> = ArrayList()
    /** Ids of the coloured sections, in the order they were coloured. */
    var executedSectionIds: ArrayList<Int> = ArrayList()

    /** One colour of the picture and the sections painted with it. */
    class SectionGroup {
        var id: Int = 0
        var color: Int = 0
        var sectionList: ArrayList<PaintingSection>? = ArrayList()
    }

    fun getWidth(): Int = width
    fun getHeight(): Int = height

    val isJigsaw: Boolean get() = jigsaw

    val groupList: List<SectionGroup> get() = sectionGroupSet

    /** The ids of the coloured sections, in the order they were coloured. */
    val executedSectionList: List<Int> get() = executedSectionIds

    fun getSectionGroupById(groupId: Int): SectionGroup? = sectionGroupSet.firstOrNull { it.id == groupId }

    fun getGroupNotExecutedSectionList(groupId: Int): List<PaintingSection> {
        val done = executedSectionIds.toHashSet()
        return getSectionGroupById(groupId)?.sectionList.orEmpty().filter { it.id !in done }
    }

    fun getFinishedImagePath(context: Context): String = getFinishedImagePath(context, id)

    /** The finished picture as saved after colouring, or null when it isn't there. */
    fun getFinishImage(context: Context): Bitmap? {
        val file = File(getFinishedImagePath(context))
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    companion object {
        private fun taskFolder(context: Context, taskId: String): File =
            File(File(context.filesDir, "tasks"), taskId).apply { mkdirs() }

        @JvmStatic
        fun getPreviewPath(context: Context, taskId: String): String = File(taskFolder(context, taskId), "preview.png").absolutePath

        @JvmStatic
        fun getContourImagePath(context: Context, taskId: String): String = File(taskFolder(context, taskId), "contour.svg").absolutePath

        @JvmStatic
        fun getFinishedImagePath(context: Context, taskId: String): String = File(taskFolder(context, taskId), "finished.png").absolutePath

        @JvmStatic
        fun getAnimGif(context: Context, taskId: String): String = File(taskFolder(context, taskId), "anim.gif").absolutePath

        @JvmStatic
        fun getAnimData(context: Context, taskId: String): String = File(taskFolder(context, taskId), "anim.json").absolutePath

        @JvmStatic
        fun getAnimImagesFolder(context: Context, taskId: String): String =
            File(taskFolder(context, taskId), "anim_images").apply { mkdirs() }.absolutePath
    }
}
