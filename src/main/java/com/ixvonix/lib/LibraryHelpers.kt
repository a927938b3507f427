/*
 * Gallery support code driven from LibraryFragment. Some pieces wait in the main thread's idle
 * queue and retry until the fragment can act, and one carries the gif player's events through a
 * shared LiveData. Others load pictures or ads ahead of use or start the painting screen. The idle
 * handlers and the gif handler check isAdded first, so they do nothing once the fragment is
 * detached.
 */
package com.ixvonix.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.MessageQueue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.view.FestivalEntranceView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The pictures of a module ([moduleKey], of [moduleType]), for opening one of its themes. */
class CategoryViewModel(application: Application, val moduleKey: String, val moduleType: Int) :
    BannerViewModel(application, moduleKey, "theme", TaskBriefRepository.PAGE_SIZE) {
    fun getModuleData(): LiveData<PagedResult<List<PaintingTaskBrief>>> = loadData()
}

/**
 * Lets ViewModelProvider build CategoryViewModel with its module arguments; asking for any other
 * class throws IllegalArgumentException.
 */
class CategoryViewModelFactory(
    private val application: Application,
    private val moduleKey: String,
    private val moduleType: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(CategoryViewModel::class.java)) return CategoryViewModel(application, moduleKey, moduleType) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}

/**
 * Prepares the ways to open a theme ([id] of the module [moduleKey]) when the main thread is idle;
 * it stays queued while the gallery cannot prepare it yet (no activity or no module list).
 */
class ThemeIntentIdleHandler(
    private val fragment: LibraryFragment,
    private val id: String,
    private val moduleKey: String,
) : MessageQueue.IdleHandler {
    /**
     * Returning true keeps the handler queued for the next idle moment and false removes it. So it
     * retries while prepareThemeIntent returns false, and a detached fragment ends it without
     * trying.
     */
    override fun queueIdle(): Boolean = fragment.isAdded && fragment.prepareThemeIntent(id, moduleKey)
}

/**
 * A library card asks for its hint: the way to open the card's theme ([referenceKey] of the module
 * [moduleKey]) is prepared when the main thread is idle, and kept queued until it can be.
 */
class ShowCardHintHandler(
    private val fragment: LibraryFragment,
    private val referenceKey: String,
    private val moduleKey: String,
) : MessageQueue.IdleHandler {
    /**
     * Same retry rule, but an empty moduleKey removes the handler at once without preparing
     * anything.
     */
    override fun queueIdle(): Boolean =
        fragment.isAdded && moduleKey.isNotEmpty() && fragment.prepareThemeIntent(referenceKey, moduleKey)
}

/** What the bottom-left gif player is told to do: true shows it again (a fresh load), false hides it. */
object BottomGifEventSource {
    /**
     * One process-wide LiveData, so an observer that attaches later still receives the last value
     * posted.
     */
    private val data = MutableLiveData<Boolean>()

    @JvmStatic
    fun getData(): LiveData<Boolean> = data

    @JvmStatic
    fun post(show: Boolean) {
        // postValue may be called off the main thread. Observers get the value on the main thread,
        // and several posts before delivery keep only the last.
        data.postValue(show)
    }
}

/** Carries out the bottom-left gif player's events for the gallery. */
class GifEventHandler(private val fragment: LibraryFragment) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        // A null event or a detached fragment leaves the player as it is.
        if (show == null || !fragment.isAdded) return
        if (show) {
            BottomLeftGifState.loader?.load(true)
        } else {
            fragment.imagePlayer.containerView.visibility = View.GONE
            // cancel discards the timer's scheduled tasks and purge clears them from its queue; a
            // cancelled Timer takes no new tasks.
            fragment.imagePlayer.timer.cancel()
            fragment.imagePlayer.timer.purge()
        }
    }
}

/** Native ads asked ahead, so one is ready when a screen shows it. */
object NativeAdManager {
    @JvmField
    val loader = Loader()

    class Loader {
        /** Asks for the native ad of [adUnitId]; [force] asks again even when one is loading or loaded. */
        fun preload(activity: Activity?, adUnitId: String?, force: Boolean) {
            if (activity == null || adUnitId.isNullOrEmpty()) return
            val name = "native_$adUnitId"
            // Without force only an IDLE slot is asked, so one that is loading or loaded is not
            // asked again. The slot name is native_ plus the id, so id abc loads native_abc.
            if (force || AdManager.getState(name) == AdManager.LoadState.IDLE) {
                AdManager.loadAd(activity, name, listOf(adUnitId))
            }
        }
    }
}

/** What a placeholder picture tells when it is shown. */
object PlaceholderHelper {
    interface Callback {
        fun onPlaceholderShown() {}
    }
}

/** Loads the gallery's pictures ahead, so the library shows them at once. */
class PreloadHelper private constructor() {
    /** Loads the full picture list again when [force] or when it has not loaded yet; [showLoading] shows the loading state meanwhile. */
    fun loadTaskList(context: Context, force: Boolean, showLoading: Boolean) {
        val list = TaskBriefRepository.listOf(TaskBriefRepository.libraryLists, LibraryTaskData.DEFAULT_KEY)
        // Reloads when forced or when the state is anything but SUCCESS, including no value yet.
        if (force || list.state.value != LoadState.SUCCESS) {
            Log2.i("PreloadHelper", "loadTaskList from ${context.javaClass.simpleName}")
            list.reload(showLoading)
        }
    }

    companion object {
        private val instance = PreloadHelper()

        @JvmStatic
        fun getInstance(): PreloadHelper = instance
    }
}

/** Opens a picture in the lite painting screen (the painting screen, from the stored brief). */
object LiteTaskLauncher {
    @JvmStatic
    fun open(activity: FragmentActivity, taskId: String, from: String) {
        // A task missing from the repository still opens, from a brief built from its id alone.
        val brief = TaskBriefRepository.findBrief(taskId) ?: PaintingTaskBrief(taskId)
        LibraryFragment.startActivityFromContext(activity, PaintingTaskActivity.createIntent(activity, brief, from))
    }
}

/** Slides the festival entrance mostly out of sight, at the screen's edge. */
class FestivalEntranceCollapseTask(
    private val view: FestivalEntranceView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Moves right by 60 percent of the width over 250 ms, so a 200 px wide view ends 120 px
        // out. It starts the animation and returns without suspending.
        view.animate().translationX(view.width * 0.6f).setDuration(250L).start()
    }
}

/** Brings the festival entrance back in full. */
class FestivalEntranceExpandTask(
    private val view: FestivalEntranceView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns to translation 0 over the same 250 ms, mirroring the collapse.
        view.animate().translationX(0f).setDuration(250L).start()
    }
}
