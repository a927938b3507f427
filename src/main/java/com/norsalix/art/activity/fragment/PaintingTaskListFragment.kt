/*
 * Shows one page of painting briefs in a two-column grid, fed by a fragment-scoped
 * TaskListViewModel keyed by listKey and from. onViewCreated wires the adapter's taps to
 * taskClickListener and the pull-to-refresh and error views to loadData. It also observes the
 * paged list (through showResult) and the unlocked-task list (passed to the adapter). showResult
 * picks the loading, error or empty view from the LoadState and, after a successful load, opens a
 * pending brief. The companion holds the unlock ad placements and the bonus-template state shared
 * by every page; parent screens plug in through the public listener fields.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdPlacement
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTypeUtils
import com.ixvonix.lib.BaseFragment
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.ViewActionRunnable
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.ad.AdIdRegistry
import com.norsalix.art.ad.AdManager
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData

/**
 * One page of pictures: the server list named by the "task_list_key" argument (the full list when
 * absent), in a grid. A tap opens the picture for painting, with [from] as its source.
 */
class PaintingTaskListFragment : BaseFragment() {

    companion object {
        const val TAG = "PaintingTaskListFragment"

        /**
         * The rewarded ad that unlocks a locked picture: the "unlock" ad unit of the remote config,
         * as an AdMob rewarded ad.
         */
        @JvmField
        val unlockAdUnits: List<AdPlacement> = listOf(AdPlacement(AdIdRegistry.getAdId("unlock"), AdTypeUtils.ADMOB_REWARDED))
        /**
         * AD_LOCATIONS and UNLOCK_AD_LOCATIONS return the same list object as unlockAdUnits. That
         * list is built once when the companion loads, so AdIdRegistry.getAdId("unlock") is read
         * at that moment only.
         */
        val AD_LOCATIONS: List<AdPlacement> get() = unlockAdUnits
        @JvmField
        val UNLOCK_AD_LOCATIONS: List<AdPlacement> = unlockAdUnits

        /** Where the interstitial after an unlock ad is told it was shown from. */
        @JvmField
        val adSource: String = "unlock"

        /** The same as [adSource]. */
        @JvmField
        val unlockPlacement: String = adSource

        /** Told when the gallery's unlock interstitial has loaded. */
        @JvmField
        val unlockAdListener: AdManager.AdListener = object : AdManager.AdListener {
            // Only logs the load.
            override fun onAdLoaded(ad: Any?) {
                com.ixvonix.lib.Log2.i(TAG, "unlock interstitial loaded")
            }
        }

        /** Set by a bonus-template deep link: the library's list shows that template's picture first until it is opened. */
        @JvmField var hasBonusTemplate: Boolean = false
        /**
         * Compared with each opened brief in openTask. Both fields are static, so all pages share
         * them for as long as the process lives.
         */
        @JvmField var bonusTemplateId: String? = null

        /** A page of the gallery at [position] (-1 for a page outside the gallery), opened from [from]. */
        @JvmStatic
        fun newInstance(position: Int, from: String): PaintingTaskListFragment {
            val fragment = PaintingTaskListFragment()
            // position and from are set as plain fields, not as fragment arguments.
            fragment.position = position
            fragment.from = from
            return fragment
        }
    }

    var position: Int = -1
    /**
     * from is passed to the view model factory and to PaintingTaskActivity. The value "collect"
     * also switches listKey's fallback to the liked list.
     */
    var from: String = "gallery"

    /** Called when the page turns its collect mode on or off (true or false), as on My Works' pages. */
    @JvmField var collectCallback: Function1<Any?, Any?>? = null

    /** Told when the grid scrolls (the My Works page shows its scroll-to-top button then). */
    @JvmField var taskListener: LocalTaskListFragment.TaskListener? = null

    /** Told true while a picture of this page is highlighted (its preview up: the Library dims the rest and stops paging), false when it ends. */
    @JvmField var pageSelectedListener: Function1<Boolean, Unit>? = null

    /** Told when the page loads its list again (the Library hides its double-hints view then). */
    @JvmField var refreshListener: Function0<Any?>? = null

    @JvmField var taskListRecyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var emptyView: View? = null
    var errorView: View? = null
    var loadingView: View? = null
    var loadingCover: View? = null
    var viewModel: TaskListViewModel? = null
    /**
     * The three lateinit properties are assigned in onViewCreated. Reading them earlier, for
     * example through showResult or updateViews, throws UninitializedPropertyAccessException.
     */
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var mPaintingTaskAdapter: PaintingTaskAdapter

    /** The briefs of the list as last loaded. */
    @JvmField var taskBriefs: List<PaintingTaskBrief> = emptyList()
    /** The pictures the user unlocked, so that they show unlocked. */
    @JvmField var unlockedTasks: List<@JvmSuppressWildcards UnlockTaskInfo> = emptyList()
    /** A picture to open once the list has loaded. */
    @JvmField var pendingTaskBrief: PaintingTaskBrief? = null
    /** The picture last opened from this page. */
    var currentTask: PaintingTaskBrief? = null

    /** The ids of the pictures this page marks (the set its view model last gave). */
    @JvmField val idSet = HashSet<String>()

    /** The id of the signed-in user, or null when nobody is signed in. */
    fun getCurrentUserId(): String? = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid
    /** Whether pictures bought with diamonds cost half (a promotion). */
    @JvmField var halfPriceEnabled: Boolean = false

    /** The purchases of the event pictures (the Halloween pack unlocks its pictures). */
    @JvmField var mBillingViewModel: com.ixvonix.lib.BillingViewModel? = null

    /** The ads that unlock a locked picture of this page. */
    @JvmField val adUnlockManager: com.ixvonix.lib.AdUnlockManager = com.ixvonix.lib.AdUnlockManager("unlock")

    /** A tap on a picture: opens it, or unlocks it first (TaskUnlockObserver). */
    @JvmField val taskClickListener = `PaintingTaskListFragment$taskClickListener$1`(this)

    /** The list key of this page (arguments "task_list_key", else the collected pictures on My Works' collect page, else the full list). */
    val listKey: String
        get() = arguments?.getString("task_list_key")
            ?: if (from == "collect") com.ixvonix.lib.TaskBriefRepository.likedList.key else LibraryTaskData.DEFAULT_KEY

    /** The category the list belongs to (arguments "task_category_key"). */
    fun getCategoryKey(): String? = arguments?.getString("task_category_key")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_task_list)!!
        list.layoutManager = GridLayoutManager(view.context, 2)
        mPaintingTaskAdapter = PaintingTaskAdapter(view.context)
        // The listener is set before the adapter is attached, so the first bound rows already
        // report taps.
        mPaintingTaskAdapter.actionListener = taskClickListener
        list.adapter = mPaintingTaskAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires for every scroll callback, including layout-driven ones with dy of 0.
                taskListener?.onScrolled()
            }
        })
        taskListRecyclerView = list
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // Pull-to-refresh and a tap on the error view both go through loadData, so refreshListener
        // fires for each of them.
        refresh?.setOnRefreshListener { loadData() }
        swipeRefreshLayout = refresh
        emptyView = view.findViewById(R.id.empty_view)
        errorView = view.findViewById(R.id.error_view)
        errorView?.setOnClickListener { loadData() }
        loadingView = view.findViewById(R.id.loading_view)
        loadingCover = view.findViewById(R.id.loading_cover)

        val application = requireActivity().application
        // Providers owned by this fragment give each page its own view models; they are kept
        // across configuration changes.
        adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application)).get(AdTicketViewModel::class.java)
        mBillingViewModel = ViewModelProvider(this).get(com.ixvonix.lib.BillingViewModel::class.java)
        diamondViewModel = ViewModelProvider(this, DiamondViewModelFactory(application)).get(DiamondViewModel::class.java)
        // listKey is read from the arguments at this point and fixes which list the view model
        // serves.
        val factory = TaskListViewModelFactory(application, listKey, from)
        val model = ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
        viewModel = model
        // Observing with viewLifecycleOwner drops the observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        model.taskList.observe(viewLifecycleOwner) { showResult(it) }
        model.unlockTasks.observe(viewLifecycleOwner) {
            // A null list becomes empty, so isUnlockRecorded can always iterate.
            unlockedTasks = it ?: emptyList()
            mPaintingTaskAdapter.updateUnlockTaskInfos(unlockedTasks)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set true here and false in onPause, so the unlock manager knows whether the page is in
        // front.
        adUnlockManager.isForeground = true
        // A picture may have been painted or finished meanwhile: the shown rows are drawn again.
        taskListRecyclerView?.post(ViewActionRunnable(this, 12))
    }

    override fun onPause() {
        super.onPause()
        adUnlockManager.isForeground = false
    }

    /** The state of the list's last load. */
    @JvmField var loadStatus: LoadState = LoadState.IDLE

    /**
     * Traces: LOADING with no rows shows loadingView and keeps the spinner. LOADING with rows
     * shows only the list. ERROR with rows keeps the old rows and hides the error view. SUCCESS
     * with no rows shows emptyView. A null result hands null to the adapter, stops the spinner,
     * hides all three views and stores IDLE.
     */
    fun showResult(result: PagedResult<PagedList<PaintingTaskBrief>>?) {
        val paged = result?.data
        mPaintingTaskAdapter.submitList(paged)
        // taskBriefs is replaced only when a list arrives, so a null result keeps the previous
        // briefs.
        if (paged != null) taskBriefs = ArrayList(paged)
        val empty = paged == null || paged.isEmpty()
        val status = result?.status
        loadStatus = status ?: LoadState.IDLE
        if (status != LoadState.LOADING) swipeRefreshLayout?.isRefreshing = false
        loadingView?.visibility = if (status == LoadState.LOADING && empty) View.VISIBLE else View.GONE
        showErrorView(status == LoadState.ERROR && empty)
        emptyView?.visibility = if (status == LoadState.SUCCESS && empty) View.VISIBLE else View.GONE
        if (status == LoadState.SUCCESS) {
            // The pending brief is cleared before opening, so a later SUCCESS does not open it
            // again. It waits through LOADING and ERROR states.
            pendingTaskBrief?.let { brief ->
                pendingTaskBrief = null
                openTask(brief)
            }
        }
    }

    /** Shows the error view (tap to retry) in place of the list, or hides it. */
    fun showErrorView(show: Boolean) {
        errorView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows or hides the cover over the list while an unlock ad loads. */
    fun showLoading(show: Boolean) {
        // Sets only the cover's visibility; showUnlockAd calls it with true while an ad loads.
        loadingCover?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Draws the shown pictures again (after their state or the unlocked set changed). */
    fun updateViews() {
        // Rebinds every row, not just the ones that changed.
        mPaintingTaskAdapter.notifyDataSetChanged()
    }

    /** Scrolls the grid back to its first picture. */
    override fun scrollToTop() {
        taskListRecyclerView?.scrollToPosition(0)
    }

    /** Loads the list again from the server. */
    fun loadData() {
        // The listener runs before the reload starts.
        refreshListener?.invoke()
        viewModel?.refresh()
    }

    /**
     * The same as loadData.
     */
    fun refresh() {
        loadData()
    }

    /** Whether this page may show its hint now (set by the gallery). */
    val canShowHint = androidx.lifecycle.MutableLiveData(false)

    /** Collapses the gallery's header above this page, so the list's first pictures show. */
    fun collapseHeader() {
        // Does nothing when the page has no parent fragment, or when the parent's view has no
        // app_bar.
        parentFragment?.view?.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)?.setExpanded(false)
    }

    /** Shows the hint that a long press keeps a picture, over the first picture of the grid. */
    suspend fun showCollectHint() {
        // Switches to the main thread because views are touched, so any coroutine may call it.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            val context = context ?: return@withContext
            // Anchors on the first child of the grid, falls back to the grid itself, and returns
            // when neither exists.
            val anchor = taskListRecyclerView?.getChildAt(0) ?: taskListRecyclerView ?: return@withContext
            com.ixvonix.lib.ToastUtil.makeText(context, R.string.collect_hint_long_press, 1).show()
            anchor.isPressed = true
            // The anchor looks pressed for 600 ms.
            anchor.postDelayed({ anchor.isPressed = false }, 600L)
        }
    }

    fun openTask(brief: PaintingTaskBrief) {
        // A detached page opens nothing and leaves currentTask as it was.
        val activity = activity ?: return
        currentTask = brief
        // The bonus picture is used: the next load of the library shows it in its place only.
        if (brief.id == bonusTemplateId) hasBonusTemplate = false
        startActivity(PaintingTaskActivity.createIntent(activity, brief, from))
    }
}
