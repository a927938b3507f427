/*
 * Models a library picture as Gson parses it from the server, then carries local state the app
 * sets on top. Fields marked @Transient are skipped both by Gson and by Java serialization. Local
 * state is therefore never read from JSON, never written out, and starts at its default whenever a
 * brief is built or deserialized.
 */
package com.norsalix.art.model

import android.content.Context
import java.io.File

/**
 * One picture of the library as the server lists it (parsed with Gson), plus the local state the
 * app lays over it (how far it is coloured, whether it is collected, flipped or bordered).
 */
open class PaintingTaskBrief() : java.io.Serializable {
    /** A brief of only an id and a day, as the lists use for placeholders and missing pictures. */
    @JvmOverloads
    constructor(id: String?, date: String? = null) : this() {
        // Null arguments become empty strings, keeping id and date non-null; an empty id makes
        // isEnable false.
        this.id = id ?: ""
        this.date = date ?: ""
    }

    /**
     * Its initializer runs in this(), before the secondary constructor's body assigns the given
     * id.
     */
    var id: String = ""
    /** The day a daily picture belongs to, "yyyy-MM-dd"; empty for other pictures. */
    var date: String = ""
    var taskType: Int = 0
    var preview: String? = null
    var previewFinish: String? = null
    var previewClean: String? = null
    var themeKey: String? = null
    var themeName: String? = null
    var themeBrief: String? = null
    var themePreview: String? = null
    var moduleKey: String? = null
    var diamondPrice: Int = 0
    var subNew: Int = 0
    var subScript: Int = 0
    var videoAd: Int = 0
    var rare: Int = 0
    var anim: Int = 0
    var jigsaw: Int = 0
    var badgeKey: String? = null
    var tags: String? = null
    var title: String? = null
    var description: String? = null
    var designer: Designer? = null
    var socialUrl: String? = null
    /** 1 and 2 new daily, 3 hot, 4 daily again; 0 none. */
    var dailyTag: Int = 0
    /** The day of a daily picture, in seconds. */
    var dailyTime: Long = 0
    var dailyBadgeLightUrl: String = ""
    var dailyBadgeDarkUrl: String = ""
    var badgeUrl: String? = null
    /** Props an event picture costs. */
    var block: Int = 0
    var gifPreview: String? = null
    var videoPreview: String? = null
    var music: String? = null
    /** A picture locked behind a video ad shows the video-ad label. */
    val showVideoLabel: Boolean get() = videoAd == 1
    var transferImg: String? = null
    var transferUrl: String? = null
    var blind: Int = 0
    var newTag: Int = 0
    /** The tip of the day a daily picture carries, which the splash shows. */
    var todayTipsText: String? = null
    /** A promoted app's picture: the app's store address, its downloads and its short text. */
    var gpUrl: String? = null
    var downloadNum: Int = 0
    var brief: String? = null

    /** The artist of a picture (Gson). */
    class Designer : java.io.Serializable {
        var id: String? = null
        var name: String? = null
        var avatar: String? = null
        var info: String? = null
    }

    // Local state, not sent by the server.
    @Transient var executeStatus: ExecuteStatus = ExecuteStatus.None
    /**
     * Progress values the app fills after loading; Gson leaves them at zero.
     */
    @Transient var percentage: Int = 0
    @Transient var lastUpdateTime: Long = 0
    @Transient var completeCount: Int = 0
    @Transient var collect: Int = 0
    @Transient var flipped: Boolean = false
    @Transient var showBorder: Boolean = false
    @Transient var ugc: Boolean = false
    @Transient var jigsawIsLandscape: Boolean = false
    @Transient var jigsawIsRotate: Boolean = false
    @Transient var jigsawPiecesResId: Int = 0
    @Transient var isLightBadge: Boolean = false
    @Transient var isUnlockDailyBadge: Boolean = false
    @Transient var isOpened: Boolean = false
    /** Picked in a list (a month row of the daily list). */
    @Transient var isSelected: Boolean = false

    /**
     * Year, month and day of date, each the text between its dashes.
     */
    val dateYear: String get() = datePart(0)
    val dateMonth: String get() = datePart(1)
    val dateDay: String get() = datePart(2)

    /**
     * An empty date splits into one empty part, so all three getters return the empty string; a
     * date without dashes puts everything in the year.
     */
    private fun datePart(index: Int): String = date.split('-').getOrNull(index) ?: ""

    /** The picture to show: the finished one once coloured, the clean one when asked, else the plain preview. */
    fun getPreview(finished: Boolean, clean: Boolean): String = when {
        // The finished preview wins over the clean one when both flags are set. An empty candidate
        // falls through to the next, and a missing preview gives the empty string.
        finished && !previewFinish.isNullOrEmpty() -> previewFinish!!
        clean && !previewClean.isNullOrEmpty() -> previewClean!!
        else -> preview ?: ""
    }

    /** 1 when the user collected the picture, else 0. */
    fun isCollect(): Int = collect
    fun isUgc(): Boolean = ugc
    /**
     * Only newTag 1 counts; 0 and any other value mean not new.
     */
    fun isNew(): Boolean = newTag == 1
    val isBlind: Boolean get() = blind == 1
    fun hasVideoPreview(): Boolean = !videoPreview.isNullOrEmpty()
    val isRare: Boolean get() = rare == 1
    val isAnimTask: Boolean get() = anim == 1
    val isJigsaw: Boolean get() = jigsaw == 1
    /**
     * Type 1 is the wallpaper kind that PaintingTask's type also carries.
     */
    fun isWallPaper(): Boolean = taskType == 1
    /**
     * Any non-empty badge key marks a daily badge picture.
     */
    fun isDailyBadgeTask(): Boolean = !badgeKey.isNullOrEmpty()
    /** A real picture that can be opened; list fillers carry no id. */
    fun isEnable(): Boolean = id.isNotEmpty()

    /** Whether the picture belongs to the named theme or carries the named tag. */
    fun isCertainTask(name: String): Boolean =
        themeKey.equals(name, ignoreCase = true) || (tags?.split(',')?.any { it.trim().equals(name, ignoreCase = true) } ?: false)

    /** The same picture (the same id), whatever else changed. */
    fun isSame(other: PaintingTaskBrief): Boolean = id == other.id

    /**
     * Compares ids only, so changed titles or local state don't matter. hashCode hashes the same
     * id, and isSame gives the same answer, so sets and list lookups treat two briefs of one
     * picture as one.
     */
    override fun equals(other: Any?): Boolean = other is PaintingTaskBrief && other.id == id
    override fun hashCode(): Int = id.hashCode()
}

/** Where the coloured preview of this picture is kept on the device. */
fun PaintingTaskBrief.getPreviewPath(context: Context): String = PaintingTask.getPreviewPath(context, id)
