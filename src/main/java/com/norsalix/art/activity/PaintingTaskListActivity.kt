/*
 * Hosts the app's main screen and its single-list pages in one activity, picking which by the
 * page-type extra that the companion's intent builders write and onCreate reads back. In main mode
 * onCreate builds one tab per TabInfo value and calls selectTab, which swaps a new tab page into
 * fl_container and records it in currentTab and currentPage. In any other mode the tab bar is
 * hidden and showPage puts one PaintingTaskListFragment there, keyed by the list key. Work not
 * needed for the first frame goes to main-thread idle handlers, and small helpers drive the
 * loading cover, the reward notice and the banner state that pages report.
 */
package com.norsalix.art.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.color.by.numbers.coloring.events.R
import com.google.android.material.tabs.TabLayout
import com.ixvonix.lib.TabInfo
import com.ixvonix.lib.CardEventVisitFlag
import com.norsalix.art.activity.fragment.DailyTaskFragment
import com.norsalix.art.activity.fragment.DiscoverFragment
import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.activity.fragment.MyWorksFragment
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.model.GoToThemeIntentType
import com.norsalix.art.model.Module
import com.norsalix.art.tasklist.LibraryTaskData
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BaseFragment
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.RewardNotifyView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The main screen: the tabs of the app (library, daily, discover, events, my works) over their pages. Opened
 * with a page type ("key_page_type"), it shows one picture list instead: a sub page or category by
 * its list key, an event's or the Christmas list, a theme, or the diamond list.
 */
class PaintingTaskListActivity : BaseActivity() {

    /**
     * Builds the intents that open this screen; each one writes extras under the keys below, and
     * onCreate and the pages read them back by the same keys.
     */
    companion object {
        const val TAG = "PaintingTaskListActivity"

        /**
         * Read in onCreate with PAGE_MAIN as the default, so an intent without it opens the tabbed
         * screen.
         */
        const val EXTRA_PAGE_TYPE = "key_page_type"
        /**
         * Holds a TabInfo enum name, which onCreate matches exactly against TabInfo.values(); a
         * name that matches nothing falls through to EXTRA_MOVE_TO_PAGE.
         */
        const val EXTRA_TAB = "key_tab"
        /** The index of the tab to open on (the splash's widget launch asks for the first). */
        const val EXTRA_MOVE_TO_PAGE = "key_move_to_page"
        /**
         * Only written here: when it is true, createIntent already put the event tab's name under
         * EXTRA_TAB, and that is what onCreate uses.
         */
        const val EXTRA_OPEN_EVENT_TAB = "key_open_event_tab"
        /**
         * showPage falls back to "gallery" when an intent carries no opener.
         */
        const val EXTRA_FROM = "key_from"
        /**
         * showPage also writes the literal "task_list_key" into the page arguments, which equals
         * this key and so overwrites any value copied from the extras.
         */
        const val EXTRA_LIST_KEY = "task_list_key"
        const val EXTRA_TITLE = "key_title"
        /**
         * Read only by the page, which gets it through the copied extras; it is written as a
         * Boolean by createThemeIntent.
         */
        const val EXTRA_DIRECT = "key_direct"
        /**
         * The module extras are written only by buildThemeIntents.
         */
        const val EXTRA_MODULE_KEY = "extra_module_key"
        const val EXTRA_THEME_KEY = "extra_theme_key"
        /**
         * Holds -1 when the module was not among the loaded modules.
         */
        const val EXTRA_MODULE_TYPE = "extra_module_type"

        /**
         * Only PAGE_MAIN changes onCreate's path; every other value leads to showPage with the
         * list key, so they differ here only in the key their builder writes.
         */
        const val PAGE_MAIN = 0
        const val PAGE_SUBPAGE = 1
        const val PAGE_CATEGORY = 2
        const val PAGE_EVENT = 3
        const val PAGE_XMAS = 4
        const val PAGE_THEME = 5
        const val PAGE_DIAMOND = 6

        /** Read, and left unused, by the dispatchers before they open this screen. */
        @JvmField val unusedZero: Int = 0
        @JvmField val INIT_TRIGGER: Int = 0
        @JvmField val REQUEST_CODE: Int = 0

        /** The list key of the Christmas event and of the diamond pictures. */
        const val XMAS_LIST_KEY = "xmas"
        const val DIAMOND_LIST_KEY = "diamond"

        /** The main screen, on [tab] (or the event tab when [openEventTab]); [from] names the opener. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            tab: TabInfo? = null,
            openEventTab: Boolean = false,
            from: String? = null,
        ): Intent {
            // The tab is sent by name, not by index, so reordering TabInfo does not change which
            // tab an intent opens.
            val intent = Intent(context, PaintingTaskListActivity::class.java)
            intent.putExtra(EXTRA_PAGE_TYPE, PAGE_MAIN)
            // openEventTab overrides tab: createIntent(ctx, LIBRARY, true) sends "EVENT_TASKS".
            // With no tab and no event flag, no tab name is sent, and onCreate falls back to the
            // index extra.
            val shown = if (openEventTab) TabInfo.EVENT_TASKS else tab
            if (shown != null) intent.putExtra(EXTRA_TAB, shown.name)
            intent.putExtra(EXTRA_OPEN_EVENT_TAB, openEventTab)
            if (from != null) intent.putExtra(EXTRA_FROM, from)
            return intent
        }

        /** The main screen on the daily tab (today's pictures). */
        @JvmStatic
        fun createTodayTaskIntent(context: Context): Intent = createIntent(context, TabInfo.COLORIZE_DAILY)

        /** The picture list of [key] alone, under [title]. */
        @JvmStatic
        @JvmOverloads
        fun createSubpageIntent(context: Context, key: String, title: String? = null, from: String? = null): Intent =
            pageIntent(context, PAGE_SUBPAGE, key, from).also { if (title != null) it.putExtra(EXTRA_TITLE, title) }

        /** A category's picture list, opened from [from]. */
        @JvmStatic
        fun createCategoryIntent(context: Context, from: String, key: String): Intent =
            pageIntent(context, PAGE_CATEGORY, key, from)

        /** The picture list of the event [key], opened from [from]. */
        @JvmStatic
        fun createEventIntent(context: Context, from: String, key: String?): Intent =
            pageIntent(context, PAGE_EVENT, key ?: LibraryTaskData.DEFAULT_KEY, from)

        /** The Christmas event's picture list, opened from [from]. */
        @JvmStatic
        fun createXmasIntent(context: Context, from: String): Intent =
            pageIntent(context, PAGE_XMAS, XMAS_LIST_KEY, from)

        /** The pictures of the theme [key] (the full list without one); [direct] skips the module step. */
        @JvmStatic
        @JvmOverloads
        fun createThemeIntent(context: Context, from: String, key: String? = null, direct: Boolean = false): Intent =
            pageIntent(context, PAGE_THEME, key ?: LibraryTaskData.DEFAULT_KEY, from).putExtra(EXTRA_DIRECT, direct)

        /** The pictures bought with diamonds. */
        @JvmStatic
        fun createDiamondIntent(context: Context): Intent =
            pageIntent(context, PAGE_DIAMOND, DIAMOND_LIST_KEY, "diamond")

        /**
         * Sets a page type other than PAGE_MAIN, which is what makes onCreate hide the tab bar and
         * call showPage.
         */
        private fun pageIntent(context: Context, type: Int, key: String, from: String?): Intent {
            val intent = Intent(context, PaintingTaskListActivity::class.java)
            intent.putExtra(EXTRA_PAGE_TYPE, type)
            intent.putExtra(EXTRA_LIST_KEY, key)
            if (from != null) intent.putExtra(EXTRA_FROM, from)
            return intent
        }

        /**
         * The ways to open the theme [themeKey] of the module [moduleKey]: Direct when the loaded
         * [modules] already hold a picture of that theme; otherwise Process, whose extras name the
         * module and theme so that the module's data can be loaded first.
         */
        @JvmStatic
        fun buildThemeIntents(
            context: Context,
            modules: List<Module>?,
            themeKey: String?,
            moduleKey: String?,
        ): LinkedHashMap<GoToThemeIntentType, Intent> {
            // The map always holds exactly one entry, Direct or Process, depending on whether the
            // theme is already loaded.
            val intents = LinkedHashMap<GoToThemeIntentType, Intent>()
            val module = modules?.firstOrNull { it.id == moduleKey }
            // Example: with a module whose id is "m1" and whose items include themeKey "t1",
            // ("t1", "m1") is known; ("t9", "m1"), an unknown "m9", or a null themeKey gives
            // Process.
            val known = module != null && themeKey != null && module.items.any { it.themeKey == themeKey }
            if (known) {
                // Direct passes true for the direct flag, so the theme page skips the module step.
                intents[GoToThemeIntentType.Direct] = createThemeIntent(context, "theme", themeKey, true)
                    .putExtra(EXTRA_MODULE_KEY, moduleKey)
            } else {
                // Process adds the keys only when they are non-null, so the page can tell which
                // ones are absent.
                val process = createThemeIntent(context, "theme", themeKey, false)
                if (moduleKey != null) process.putExtra(EXTRA_MODULE_KEY, moduleKey)
                if (themeKey != null) process.putExtra(EXTRA_THEME_KEY, themeKey)
                // -1 stands for "no module found" whenever module is null, including when modules
                // itself is null.
                process.putExtra(EXTRA_MODULE_TYPE, module?.moduleType ?: -1)
                intents[GoToThemeIntentType.Process] = process
            }
            return intents
        }

        /** Reports the choice in the hint dialog: 1 to watch an ad, 2 to claim the reward. */
        @JvmStatic
        fun reportHintAction(activity: PaintingTaskListActivity, action: Int) {
            val bundle = Bundle()
            // Any action other than 1 is reported as "claim".
            bundle.putString("action", if (action == 1) "watch" else "claim")
            // Single-list pages never set currentTab, so on them the tab is reported as an empty
            // string.
            bundle.putString("tab", activity.currentTab?.eventName ?: "")
            AnalyticsTracker.EventLogger.logEvent(bundle, "Gallery_HintDialog_onClick")
        }

        /** True when both calendars fall on the same day of the same year. */
        @JvmStatic
        fun isSameDay(a: Calendar, b: Calendar): Boolean =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Assigned in onCreate; touching these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardNotifyView: RewardNotifyView
    lateinit var loadingView: LoadingView
    var tabLayout: TabLayout? = null
    var bottomAdContainer: LinearLayout? = null

    /** The page type this screen was opened with (PAGE_MAIN for the tabs). */
    var pageType: Int = PAGE_MAIN
    /**
     * Stays null outside main mode; selectTab compares against it to skip a reselect.
     */
    var currentTab: TabInfo? = null
    /**
     * Whatever page was last put in fl_container, a tab page or the single list; onSyncCompleted
     * refreshes it only when it is a PaintingTaskListFragment.
     */
    var currentPage: BaseFragment? = null

    /** Set once the bottom banner is attached, so it is added only once. */
    var isBottomBannerAdded: Boolean = false

    /** While true, the rate-us dialog is not offered. */
    var isRateUsSuppressed: Boolean = false

    /** Set when the gallery opens an event page during this visit. */
    val cardEventVisitFlag = CardEventVisitFlag()

    /** The collect animation played over the list when a picture is kept. */
    @JvmField var collectAnimationView: ItemClickCollectView? = null

    /** Set once the ad networks were started after the consent form; never started twice. */
    @JvmField val consentAdsInitialized = AtomicBoolean(false)

    /** Set when the event guide is to be shown once the current dialog is gone. */
    @JvmField var eventGuidePending: Boolean = false

    /** The header over the picture list, with its new-pictures mark. */
    @JvmField var taskListHeader: com.ixvonix.lib.TaskListHeader? = null

    /** Whether the hint reward can be granted now; claims before that wait in [pendingHintCount]. */
    @JvmField var hintRewardReady: Boolean = false
    /**
     * Claims counted while hintRewardReady is false.
     */
    @JvmField var pendingHintCount: Int = 0

    /** Grants the hints that a claim in the hint dialog gives (TaskListActionCallback). */
    @JvmField var hintRewardViewModel: com.ixvonix.lib.HintRewardViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_task_list)
        // The ViewModelProvider scopes the model to this activity, so it outlives configuration
        // changes, and the factory supplies the application.
        hintRewardViewModel = androidx.lifecycle.ViewModelProvider(this, com.ixvonix.lib.HintRewardViewModelFactory(application))
            .get(com.ixvonix.lib.HintRewardViewModel::class.java)
        // The start-up loads and notification reports run once the main thread is idle.
        android.os.Looper.myQueue().addIdleHandler(com.ixvonix.lib.TaskListIdleHandler(this))
        // The !! makes onCreate fail at once if the layout lacks one of these views;
        // bottomAdContainer and collectAnimationView stay nullable instead.
        rewardNotifyView = findViewById<RewardNotifyView>(R.id.reward_notify)!!
        loadingView = findViewById<LoadingView>(R.id.loading_view)!!
        bottomAdContainer = findViewById<LinearLayout>(R.id.ll_bottom_ad_container)
        collectAnimationView = findViewById<ItemClickCollectView>(R.id.collect_view)
        val tabs: TabLayout = findViewById<TabLayout>(R.id.tab)!!
        tabLayout = tabs

        pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, PAGE_MAIN)
        // The main page asks whether another device now holds the account; if so, the log-in dialog shows.
        if (pageType == PAGE_MAIN) com.ixvonix.lib.SharedPrefsHelper.startDeviceCheck(this, LoginPromptListener(this))
        // Tabs are added with setSelected false, so none is current until selectTab runs.
        if (pageType == PAGE_MAIN) {
            // A tap on a tab goes through ViewClickHandler 3: another tab is selected, the current one scrolls to its top.
            for (info in TabInfo.values()) {
                val tab = tabs.newTab().setText(info.eventName).setTag(info)
                tabs.addTab(tab, false)
                tab.view.setOnClickListener(com.ixvonix.lib.ViewClickHandler(3, this, info))
            }
            // The start tab is the named tab, then the tab at the index extra (default 0, the
            // first value), then LIBRARY only if that index is out of range. For example, no name
            // and an index of 9 gives LIBRARY.
            val start = intent.getStringExtra(EXTRA_TAB)?.let { name -> TabInfo.values().firstOrNull { it.name == name } }
                ?: TabInfo.values().getOrNull(intent.getIntExtra(EXTRA_MOVE_TO_PAGE, 0))
                ?: TabInfo.LIBRARY
            selectTab(start)
        } else {
            tabs.visibility = View.GONE
            // The optional title replaces the activity title only on single-list pages.
            intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
            // A missing list key falls back to LibraryTaskData.DEFAULT_KEY.
            showPage(intent.getStringExtra(EXTRA_LIST_KEY) ?: LibraryTaskData.DEFAULT_KEY)
        }
        // Once the screen is idle, the banners are loaded ahead and the bottom banner is attached.
        android.os.Looper.myQueue().addIdleHandler(com.ixvonix.lib.IdleTaskHandler(this, 0))
        android.os.Looper.myQueue().addIdleHandler(com.ixvonix.lib.IdleTaskHandler(this, 1))
    }

    /** The arguments each tab's page gets: the screen's extras, one bundle per tab for the screen's life. */
    private val tabArguments = HashMap<TabInfo, Bundle>()

    /** A new page for [tab]: LibraryFragment, DailyTaskFragment, DiscoverFragment, EventFragment or MyWorksFragment. */
    fun createTabPage(tab: TabInfo): BaseFragment {
        // The when has no else, so every TabInfo value needs a branch here or this stops
        // compiling.
        val page: BaseFragment = when (tab) {
            TabInfo.LIBRARY -> LibraryFragment()
            TabInfo.COLORIZE_DAILY -> DailyTaskFragment()
            TabInfo.DISCOVER -> DiscoverFragment()
            TabInfo.EVENT_TASKS -> EventFragment()
            TabInfo.MY_WORKS -> MyWorksFragment()
        }
        // getOrPut keeps one Bundle per tab for the activity's life, copied from the extras the
        // first time. Later pages of the same tab reuse that object, so anything a page writes
        // into its arguments is seen by the next one.
        page.arguments = tabArguments.getOrPut(tab) { Bundle(intent.extras ?: Bundle()) }
        return page
    }

    /** Shows the page of [tab] in place of the current one and marks it selected in the tab bar. */
    fun selectTab(tab: TabInfo) {
        // Reselecting the shown tab does nothing, so the current page keeps its state; a different
        // tab always gets a fresh page, and the old page's state is dropped.
        if (currentTab == tab && currentPage != null) return
        currentTab = tab
        tabLayout?.let { tabs ->
            val index = tab.ordinal
            // The bar is moved only when the index exists and differs, so a call made from the
            // bar's own selection does not select it again.
            if (index < tabs.tabCount && tabs.selectedTabPosition != index) tabs.getTabAt(index)?.select()
        }
        val page = createTabPage(tab)
        currentPage = page
        // commitAllowingStateLoss lets the switch happen even after the state is saved; such a
        // switch is not kept if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, page, tab.name)
            .commitAllowingStateLoss()
    }

    /**
     * Shows the single picture list for key in fl_container, passing the screen's extras along
     * with the key.
     */
    fun showPage(key: String) {
        val from = intent.getStringExtra(EXTRA_FROM) ?: "gallery"
        val page = PaintingTaskListFragment.newInstance(-1, from)
        // A copy of the extras, so the writes below do not change the intent.
        val args = Bundle(intent.extras ?: Bundle())
        // The key goes under both the list and the category key, so the page finds it whichever
        // one it reads.
        args.putString("task_list_key", key)
        args.putString("task_category_key", key)
        page.arguments = args
        currentPage = page
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, page as Fragment, PaintingTaskListFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** Today in the device's locale as yyyy-MM-dd, the form the daily preferences keep. */
    fun getTodayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /** After the cloud sync the pictures may have changed: the shown list loads again. */
    fun onSyncCompleted() {
        (currentPage as? PaintingTaskListFragment)?.refresh()
    }

    /** Whether the gallery's banner shows, as the gallery last told. */
    var isBannerShowing: Boolean = false

    /** The gallery tells this after each banner change. */
    fun updateBannerState() {
        // Looks in each attached fragment's view for a banner_pager and takes the first one found;
        // if no fragment has one, the result is null and the state becomes false.
        val banner = supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.banner_pager) }
        isBannerShowing = banner?.visibility == View.VISIBLE
    }

    /** Hides the loading cover shown while an ad loads. */
    fun dismissLoadingDialog() {
        // The cover is only hidden here; whatever shows it sets it visible again.
        loadingView.visibility = View.GONE
    }

    /** Shows [count] new diamonds for a moment, then hides the notice. */
    fun showRewardNotify(count: Int) {
        rewardNotifyView.setNotifyCount(count)
        // The callback hides the view once the notice finishes, so each call starts from the count
        // just set.
        rewardNotifyView.showNotify { rewardNotifyView.visibility = View.GONE }
    }
}
