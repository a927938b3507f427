/*
 * Inflates fragment_painting and wires its RecyclerView to a ModuleListAdapter that lives as long
 * as the fragment, while the view fields are rebound on each onCreateView. showModules and
 * showEmpty swap the list and the empty view, and both stop the swipe-refresh spinner. Every view
 * is reached through a nullable field, so calls made while there is no view do nothing. A module
 * click and startPainting both go through openTask; showUnlockDialog opens RewardUnlockDialog for
 * the brief's id instead.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.BaseFragment
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ModuleListAdapter

/**
 * The painting page of the library: the modules (groups of pictures) it lists, with an empty view
 * when there are none. A theme or group asked for before the modules came ([pendingTheme],
 * [pendingGroup]) is opened once they arrive.
 */
class PaintingFragment : BaseFragment() {

    companion object {
        const val TAG = "PaintingFragment"

        /** Shows or hides the loading cover of [fragment] (while an unlock ad loads or shows). */
        @JvmStatic
        fun showLoading(fragment: PaintingFragment, show: Boolean) {
            // When loadingView is null, before the view is created, this does nothing.
            fragment.loadingView?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /** Posted when the modules of [fragment] arrived. */
    class ModulesCallback(@JvmField val fragment: PaintingFragment, @JvmField val modules: List<Module>)

    @JvmField var rvModuleList: RecyclerView? = null
    @JvmField var swipeLayout: SwipeRefreshLayout? = null
    /**
     * Made once per fragment and attached to each new list in onCreateView.
     */
    @JvmField val adapter = ModuleListAdapter()
    /** Set once the loading state was shown, so it shows only for the first load. */
    @JvmField var loadingShown: Boolean = false
    @JvmField var emptyView: View? = null
    @JvmField var loadingView: View? = null
    @JvmField var pendingTheme: String? = null
    @JvmField var pendingGroup: String? = null
    /** Set when the last load failed, so that the page loads again when shown. */
    @JvmField var needsRetry: Boolean = false
    /** The module list's view model, once the page made it. */
    @JvmField var moduleListViewModel: com.ixvonix.lib.ModuleViewModel? = null
    /** The offline window while it shows. */
    @JvmField var offlineDialog: com.ixvonix.lib.OfflineDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_painting, container, false)
        // findViewById may return null, hence the safe calls. The adapter's click handler is set
        // either way.
        val list = view.findViewById<RecyclerView>(R.id.rv_module_list)
        list?.layoutManager = LinearLayoutManager(view.context)
        list?.adapter = adapter
        // Only a module's first item is opened; a click on a module with no items does nothing.
        adapter.onModuleClick = { module -> module.items.firstOrNull()?.let { openTask(it) } }
        rvModuleList = list
        swipeLayout = view.findViewById(R.id.swipe_layout)
        emptyView = view.findViewById(R.id.empty_view)
        loadingView = view.findViewById(R.id.loading_view)
        return view
    }

    /** Shows [modules] in the list. */
    fun showModules(modules: List<Module>) {
        // The spinner is stopped in both showModules and showEmpty, so a pull-to-refresh ends
        // whichever result arrives.
        swipeLayout?.isRefreshing = false
        rvModuleList?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        adapter.submit(modules)
    }

    /** Shows the empty view in place of the module list. */
    fun showEmpty() {
        swipeLayout?.isRefreshing = false
        rvModuleList?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    override fun scrollToTop() {
        rvModuleList?.scrollToPosition(0)
    }

    /** Opens [brief] for painting. */
    fun openTask(brief: PaintingTaskBrief) {
        // If the fragment is detached when this runs, nothing is opened.
        val activity = activity ?: return
        startActivity(PaintingTaskActivity.createIntent(activity, brief, "painting"))
    }

    /** Offers [brief]'s unlock in the unlock dialog. */
    fun showUnlockDialog(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        // Shown on the activity's fragment manager rather than the child one, so the dialog is not
        // tied to this fragment's own child fragments.
        RewardUnlockDialog.UnlockDialogFactory.newInstance(brief.id).show(activity.supportFragmentManager, RewardUnlockDialog.TAG)
    }

    /** Opens [brief] for painting once it is unlocked. */
    fun startPainting(brief: PaintingTaskBrief) {
        openTask(brief)
    }
}
