/*
 * Sets up a two-column grid whose adapter and view model both use the "fb_event" list, and hands
 * the model's results to PlanObserver. Pull-to-refresh reloads through FbEventStore's shared
 * loader, not through the view model. showEmptyState resets the refresh spinner and the
 * loadingShown flag along with the views.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.color.by.numbers.coloring.events.R

/**
 * The Facebook event's pictures ([FbEventStore.LIST_KEY]): a paged grid with its loading and
 * empty states; the empty view and pull-to-refresh load the list again.
 */
class FbEventFragment : Fragment() {

    companion object {
        @JvmField val TAG: String = FbEventFragment::class.java.simpleName
    }

    /**
     * These stay null until onViewCreated finds them, hence the safe calls throughout.
     */
    @JvmField var swipeLayout: SwipeRefreshLayout? = null
    @JvmField var rvFbEventList: RecyclerView? = null
    @JvmField var loadingView: View? = null
    @JvmField var emptyView: View? = null
    @JvmField var adapter: PagingAdapterBase? = null
    @JvmField var fbEventListViewModel: TaskListViewModel? = null
    /** Whether the loading view is up for the load in progress. */
    @JvmField var loadingShown: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fb_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeLayout = view.findViewById(R.id.swipe_layout)
        rvFbEventList = view.findViewById(R.id.rv_fb_event_list)
        loadingView = view.findViewById(R.id.loading)
        emptyView = view.findViewById(R.id.empty)

        // spanCount 2 matches the grid's two columns.
        val listAdapter = PagingAdapterBase(context = requireContext(), spanCount = 2, listName = FbEventStore.LIST_KEY)
        adapter = listAdapter
        rvFbEventList?.layoutManager = GridLayoutManager(requireContext(), 2)
        rvFbEventList?.adapter = listAdapter

        val factory = TaskListViewModelFactory(requireActivity().application, FbEventStore.LIST_KEY, "fb_event")
        // Owned by this fragment's store, so the same model comes back after a rotation.
        val model = ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
        fbEventListViewModel = model
        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // recreated view doesn't get two.
        model.taskList.observe(viewLifecycleOwner, PlanObserver(this, 7))

        emptyView?.setOnClickListener(ClickDispatcher2(this, 25))
        // events.value builds the shared loader on first use; reload(true) then starts from the
        // first page.
        swipeLayout?.setOnRefreshListener { FbEventLoader.load(FbEventStore.events.value) }
    }

    /** No pictures: only the empty view shows. */
    fun showEmptyState() {
        rvFbEventList?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
        // Stops the pull-to-refresh spinner as well, which otherwise keeps turning after an empty
        // result.
        swipeLayout?.isRefreshing = false
        loadingShown = false
    }
}
