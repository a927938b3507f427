package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData

/**
 * One page of pictures: the server list named by the "task_list_key" argument (the full list when
 * absent), in a grid. A tap opens the picture for painting, with [from] as its source.
 */
class PaintingTaskListFragment : Fragment() {

    companion object {
        const val TAG = "PaintingTaskListFragment"

        /** Set by a bonus-template deep link: the next list shows that template's picture. */
        @JvmField var hasBonusTemplate: Boolean = false
        @JvmField var bonusTemplateId: String? = null

        /** A page of the gallery at [position] (-1 for a page outside the gallery), opened from [from]. */
        @JvmStatic
        fun newInstance(position: Int, from: String): PaintingTaskListFragment {
            val fragment = PaintingTaskListFragment()
            fragment.position = position
            fragment.from = from
            return fragment
        }
    }

    var position: Int = -1
    var from: String = "gallery"

    /** Called with a brief when a picture is kept with a long press, where the host collects them. */
    var collectCallback: Function1<Any?, Any?>? = null

    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    var loadingView: View? = null
    var viewModel: TaskListViewModel? = null
    val adapter = TaskAdapter()

    /** The list key of this page (arguments "task_list_key", else the full list). */
    val listKey: String
        get() = arguments?.getString("task_list_key") ?: LibraryTaskData.DEFAULT_KEY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_task_list)!!
        list.layoutManager = GridLayoutManager(view.context, 2)
        list.adapter = adapter
        recyclerView = list
        emptyView = view.findViewById(R.id.empty_view)
        loadingView = view.findViewById(R.id.loading_view)

        val factory = TaskListViewModelFactory(requireActivity().application, listKey, from)
        val model = ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
        viewModel = model
        model.taskList.observe(viewLifecycleOwner) { showResult(it) }
    }

    fun showResult(result: PagedResult<PagedList<PaintingTaskBrief>>?) {
        val paged = result?.data
        adapter.submitList(paged)
        val empty = paged == null || paged.isEmpty()
        loadingView?.visibility = if (result?.status == LoadState.LOADING && empty) View.VISIBLE else View.GONE
        emptyView?.visibility = if (result?.status != LoadState.LOADING && empty) View.VISIBLE else View.GONE
    }

    /** Scrolls the grid back to its first picture. */
    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /** Loads the list again from the server. */
    fun refresh() {
        viewModel?.refresh()
    }

    fun openTask(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        startActivity(PaintingTaskActivity.createIntent(activity, brief, from))
    }

    inner class TaskAdapter : PagedListAdapter<PaintingTaskBrief, TaskHolder>(DIFF) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder =
            TaskHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_painting_task_list_item, parent, false))

        override fun onBindViewHolder(holder: TaskHolder, position: Int) {
            val brief = getItem(position) ?: return
            holder.title.text = brief.title ?: brief.id
            val preview = brief.getPreview(false, false)
            if (preview.isNotEmpty()) {
                Glide.with(holder.preview).load(preview).into(holder.preview)
            } else {
                holder.preview.setImageDrawable(null)
            }
            holder.itemView.setOnClickListener { openTask(brief) }
            holder.itemView.setOnLongClickListener {
                val callback = collectCallback
                callback?.invoke(brief)
                callback != null
            }
        }
    }

    class TaskHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preview: ImageView = itemView.findViewById<ImageView>(R.id.iv_preview)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    }
}

private val DIFF = object : DiffUtil.ItemCallback<PaintingTaskBrief>() {
    override fun areItemsTheSame(oldItem: PaintingTaskBrief, newItem: PaintingTaskBrief) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PaintingTaskBrief, newItem: PaintingTaskBrief) =
        oldItem.id == newItem.id && oldItem.percentage == newItem.percentage && oldItem.executeStatus == newItem.executeStatus
}
