/*
 * Gallery view models that keep little state of their own. Most read or write app preferences
 * through PrefUtils or remote config on each use. The banner and gif models reach process-wide
 * holders, so every instance shares one store or loader. Each factory builds only its own class
 * and throws for any other.
 */
package com.ixvonix.lib

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The event plan of the gallery. */
class PlanViewModel : ViewModel() {
    companion object {
        /** The key of the plan's event list (remote config "plan_event_key"). */
        @JvmStatic
        fun getPlanKey(): String = FirebaseRemoteConfigManager.getInstance().getString("plan_event_key", "")
    }
}

/**
 * The badge quests the gallery knows ([badges]); a badge can be unlocked once every picture of its
 * quest is done.
 */
class BadgeQuestViewModel : ViewModel() {
    val badges = MutableLiveData<List<BadgeInfo>>(emptyList())

    fun canUnlock(badgeKey: String): Boolean {
        // An unknown key or a missing badge list gives false; with duplicate keys the first badge
        // counts.
        val badge = badges.value?.firstOrNull { it.key == badgeKey } ?: return false
        // A quest with no pictures never unlocks. For example, taskIds [a, b] with unfinishedIds
        // [] gives true, with [b] left gives false, and empty taskIds give false.
        return badge.taskIds.isNotEmpty() && badge.unfinishedIds.isEmpty()
    }
}

/**
 * Daily badge pictures unlocked with pumpkin props: [unlockTask] marks a picture, [saveUnlockState]
 * stores the marks and takes the props they cost ([UNLOCK_COST] each).
 */
class DailyBadgeViewModel : ViewModel() {
    /**
     * Picks not yet saved, kept in pick order without duplicates. They live only in this view
     * model and are lost unless saveUnlockState runs.
     */
    private val pending = LinkedHashSet<String>()

    fun unlockTask(context: Context, taskId: String) {
        // Empty ids and ids already stored are skipped, so a saved picture is never charged twice.
        if (taskId.isNotEmpty() && !unlockedIds(context).contains(taskId)) pending.add(taskId)
    }

    fun saveUnlockState(context: Context) {
        // With nothing pending, no preference is written and no props are taken.
        if (pending.isEmpty()) return
        val ids = unlockedIds(context)
        ids.addAll(pending)
        PrefUtils.putStringSet(context, PREF_UNLOCKED, ids)
        val props = PrefUtils.getLong(context, PREF_PROPS)
        // The cost is the pending count times UNLOCK_COST, and the balance floors at 0: 700 props
        // with 3 pending gives 700 − 900, stored as 0.
        PrefUtils.putLong((props - UNLOCK_COST * pending.size).coerceAtLeast(0L), context, PREF_PROPS)
        pending.clear()
    }

    fun unlockedIds(context: Context): HashSet<String> = PrefUtils.getStringSet(context, PREF_UNLOCKED)

    /** Adds [amount] pumpkin props (a rewarded ad's reward). */
    fun addReward(context: Context, amount: Long) {
        PrefUtils.putLong(PrefUtils.getLong(context, PREF_PROPS) + amount, context, PREF_PROPS)
    }

    companion object {
        const val UNLOCK_COST = 300L
        const val PREF_UNLOCKED = "prefUnlockDailyBadgeIds"
        const val PREF_PROPS = "prefPumpkinPropsCount"
    }
}

/** The gallery's banners, as the banner store last loaded them. */
class BannerListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The first instance creates the store and keeps it in BannerHolder; later instances reuse it,
     * and each one's init asks it to refresh.
     */
    val store: BannerStore = BannerHolder.store ?: BannerStore().also { BannerHolder.store = it }
    val bannerList: LiveData<PagedResult<com.norsalix.art.banner.BannerInfoList>> = store.data

    init {
        store.refresh(false)
    }
}

class BannerListViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also hands a BannerListViewModel to a request for one of its
        // supertypes; any other class throws.
        if (modelClass.isAssignableFrom(BannerListViewModel::class.java)) return BannerListViewModel(application) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}

/** The gifs of the gallery's bottom-left player, as the gif loader last loaded them. */
class BottomLeftGifViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * With no app-wide gif repository, a new one is made for this instance only and is not stored.
     */
    val repository: GifListRepository = AppRepositories.gifRepository ?: GifListRepository()
    val gifInfo: LiveData<PagedResult<com.norsalix.art.model.GifInfoList>> = repository.gifListData

    init {
        // The loader is made once, with the repository of the first instance that finds none.
        // Later instances reuse it, and every creation asks it to load(false).
        if (BottomLeftGifState.loader == null) BottomLeftGifState.loader = BottomLeftGifState.GifLoader(repository)
        BottomLeftGifState.loader?.load(false)
    }
}

class BottomLeftGifViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BottomLeftGifViewModel::class.java)) return BottomLeftGifViewModel(application) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}

/**
 * The user's days of return: how many days in a row the app was opened, counted in
 * "prefReturnDayCount" with the last day in "prefReturnDayDate".
 */
class ReturnDayViewModel(application: Application) : AndroidViewModel(application) {
    private val data = MutableLiveData<Int>()
    val returnDay: LiveData<Int>? = data

    init {
        val context = application
        // Days are local dates as yyyy-MM-dd; yesterday is now minus 24 hours, formatted the same
        // way.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        val last = PrefUtils.getString(context, "prefReturnDayDate")
        var count = PrefUtils.getInt(context, 0, "prefReturnDayCount")
        if (last != today) {
            val yesterday = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                .format(java.util.Date(System.currentTimeMillis() - 24L * 3600L * 1000L))
            // A last day of yesterday extends the streak, so 4 becomes 5. Any older or missing day
            // restarts it at 1. A second open on the same day writes nothing.
            count = if (last == yesterday) count + 1 else 1
            PrefUtils.putString(context, "prefReturnDayDate", today)
            PrefUtils.putInt(context, count, "prefReturnDayCount")
        }
        data.value = count
    }
}

class ReturnDayViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReturnDayViewModel::class.java)) return ReturnDayViewModel(application) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}

/** Whether the card event is on (remote config "enable_card_event"), for the gallery's card entry. */
class CardViewModel : ViewModel() {
    /**
     * Read once when the model is created, and nothing here changes it later; false when remote
     * config has no value.
     */
    private val state = MutableStateFlow(FirebaseRemoteConfigManager.getInstance().getBoolean("enable_card_event", false))
    val cardState: StateFlow<Boolean> = state
}

class CardViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CardViewModel::class.java)) return CardViewModel() as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
