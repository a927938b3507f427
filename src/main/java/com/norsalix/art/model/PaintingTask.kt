/*
 * Holds one picture's colouring state. Gson fills its size, colour groups and coloured section
 * ids, and the methods below extend that list as the user paints. A section counts as coloured
 * once its id is in executedSectionIds, and executeSection and executeAllSection also move
 * executeStatus. The companion builds each picture's file paths under files/tasks/<id>, creating
 * the folder on the way, and the instance methods reuse them for the current id.
 */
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
    /**
     * Width and height stay 1024 when the JSON has no size, because Gson builds the object through
     * its no-argument constructor, which runs these initializers.
     */
    private var width: Int = 1024
    private var height: Int = 1024
    var jigsaw: Boolean = false
    /** The kind of the picture, as its brief's taskType (1 a wallpaper). */
    var type: Int = 0
    /**
     * Gson reads and writes this enum by its constant name.
     */
    var executeStatus: ExecuteStatus = ExecuteStatus.None
    /** The id of the group the user is colouring. */
    var activatedGroup: Int = 0
    /**
     * The ids of these groups are what activatedGroup and getSectionGroupById look up.
     */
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

    /**
     * Returns the first group with that id, or null when none has it.
     */
    fun getSectionGroupById(groupId: Int): SectionGroup? = sectionGroupSet.firstOrNull { it.id == groupId }

    /** Colours every section not coloured yet (in group order) and marks the picture done. */
    fun executeAllSection() {
        // A set of the ids already coloured keeps each id once. Ids already coloured keep their
        // order, and the missing ones follow in group order. With coloured [5] and groups
        // [[4,5],[6]], the list becomes [5,4,6].
        val done = executedSectionIds.toHashSet()
        for (group in sectionGroupSet) {
            for (section in group.sectionList.orEmpty()) {
                if (done.add(section.id)) executedSectionIds.add(section.id)
            }
        }
        // Set even when every section was already coloured, or when there are no sections at all.
        executeStatus = ExecuteStatus.Done
    }

    fun getGroupNotExecutedSectionList(groupId: Int): List<PaintingSection> {
        val done = executedSectionIds.toHashSet()
        // An unknown group id or a null section list gives an empty list.
        return getSectionGroupById(groupId)?.sectionList.orEmpty().filter { it.id !in done }
    }

    fun isSectionExecuted(section: PaintingSection): Boolean = section.id in executedSectionIds

    /** Colours [section]: it joins the coloured ones, and the picture is done once none is left. */
    fun executeSection(section: PaintingSection) {
        // A repeated call does not add the id again.
        if (section.id !in executedSectionIds) executedSectionIds.add(section.id)
        val done = executedSectionIds.toHashSet()
        // Scans every group. With no groups or no sections nothing is left, so the picture becomes
        // Done.
        val left = sectionGroupSet.any { group -> group.sectionList.orEmpty().any { it.id !in done } }
        executeStatus = if (left) ExecuteStatus.Processing else ExecuteStatus.Done
    }

    /**
     * A section not coloured yet, picked at random among those of the activated group, else among
     * all; null when every section is coloured.
     */
    fun randomlySelectUnexecutedSection(): PaintingSection? =
        getGroupNotExecutedSectionList(activatedGroup).randomOrNull()
            ?: sectionGroupSet.flatMap { getGroupNotExecutedSectionList(it.id) }.randomOrNull()

    /**
     * Delegates to the companion with this picture's id.
     */
    fun getFinishedImagePath(context: Context): String = getFinishedImagePath(context, id)

    /** The finished picture as saved after colouring, or null when it isn't there. */
    fun getFinishImage(context: Context): Bitmap? {
        val file = File(getFinishedImagePath(context))
        // Null when the file is missing; BitmapFactory also returns null for a file it can't
        // decode.
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    /** The picture as coloured so far: its saved progress picture. */
    fun getExecutedPath(context: Context): String = getPreviewPath(context, id)

    companion object {
        // mkdirs runs on every call, so each returned path has an existing parent folder; when the
        // folder is already there it changes nothing.
        private fun taskFolder(context: Context, taskId: String): File =
            File(File(context.filesDir, "tasks"), taskId).apply { mkdirs() }

        // The coloured-so-far picture; getExecutedPath and the brief's getPreviewPath extension
        // both point to this file.
        @JvmStatic
        fun getPreviewPath(context: Context, taskId: String): String = File(taskFolder(context, taskId), "preview.png").absolutePath

        @JvmStatic
        fun getContourImagePath(context: Context, taskId: String): String = File(taskFolder(context, taskId), "contour.svg").absolutePath

        // The same file that getFinishImage decodes through the instance method.
        @JvmStatic
        fun getFinishedImagePath(context: Context, taskId: String): String = File(taskFolder(context, taskId), "finished.png").absolutePath

        @JvmStatic
        fun getAnimGif(context: Context, taskId: String): String = File(taskFolder(context, taskId), "anim.gif").absolutePath

        @JvmStatic
        fun getAnimData(context: Context, taskId: String): String = File(taskFolder(context, taskId), "anim.json").absolutePath

        // Creates the frames folder as well as the task folder, so callers can write into it
        // straight away.
        @JvmStatic
        fun getAnimImagesFolder(context: Context, taskId: String): String =
            File(taskFolder(context, taskId), "anim_images").apply { mkdirs() }.absolutePath
    }
}
