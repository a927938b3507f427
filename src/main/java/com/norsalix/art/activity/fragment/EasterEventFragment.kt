/*
 * Full-screen event dialog built from newInstance arguments: the event's id, its start and end
 * dates, and the screen it was opened from. onViewCreated binds the six picture views, the special
 * view and the loading cover, shows the date range, and observes the event's task list through a
 * TaskFetchObserver. That observer is also kept, so refresh can hand it the current list again on
 * every resume. The special picture's lock is read from FuriousRacingEventInfo each time, and
 * openTask skips any picture whose id is in processingTaskIds.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.ClickDispatcher3
import com.ixvonix.lib.ClickDispatcher5
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.TaskFetchObserver
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.ViewClickHandler2
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.FuriousRacingEventInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.FuriousRacingTaskView

/**
 * The furious racing (Easter) event's dialog: the event's six pictures, and a special picture that
 * opens once all six are coloured. The pictures are the event's list (its id as the list key).
 */
class EasterEventFragment : BaseDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = EasterEventFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(eventInfo: EventItem, from: String): EasterEventFragment {
            return EasterEventFragment().apply {
                // Closed only by its close button.
                isCancelable = false
                arguments = Bundle().apply {
                    putString("extra_id", eventInfo.id)
                    putString("extra_start_date", eventInfo.startDate)
                    putString("extra_end_date", eventInfo.endDate)
                    putString("extra_from", from)
                }
            }
        }
    }

    lateinit var tvDate: AppCompatTextView
    lateinit var taskView1: FuriousRacingTaskView
    lateinit var taskView2: FuriousRacingTaskView
    lateinit var taskView3: FuriousRacingTaskView
    lateinit var taskView4: FuriousRacingTaskView
    lateinit var taskView5: FuriousRacingTaskView
    lateinit var taskView6: FuriousRacingTaskView
    lateinit var specialTaskView: FuriousRacingTaskView
    lateinit var loadingView: View

    /** The special picture, once the list holds it. */
    @JvmField
    var specialTask: PaintingTaskBrief? = null

    @JvmField
    val taskClickListener = ClickDispatcher5(this, 1)

    /**
     * openTask refuses any id held here. The set keeps insertion order and one entry per id.
     */
    val processingTaskIds = LinkedHashSet<String>()

    private var viewModel: TaskListViewModel? = null
    private var taskObserver: TaskFetchObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the no-title style and the
        // transparent theme take effect.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
        // Without a source screen the show is not logged, though the dialog still works.
        val from = arguments?.getString("extra_from") ?: return
        Analytics.logEvent(Bundle().apply { putString("from", from) }, "RacingEvent_show")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_easter_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When detached, nothing is wired, and refresh later returns early because specialTaskView
        // stays uninitialised.
        val activity = activity ?: return
        // The !! makes a missing view id fail right here, not later as an uninitialised lateinit.
        tvDate = view.findViewById(R.id.tv_date)!!
        taskView1 = view.findViewById(R.id.easter_task_1)!!
        taskView2 = view.findViewById(R.id.easter_task_2)!!
        taskView3 = view.findViewById(R.id.easter_task_3)!!
        taskView4 = view.findViewById(R.id.easter_task_4)!!
        taskView5 = view.findViewById(R.id.easter_task_5)!!
        taskView6 = view.findViewById(R.id.easter_task_6)!!
        specialTaskView = view.findViewById(R.id.easter_task_special)!!
        loadingView = view.findViewById(R.id.loading)!!

        val start = arguments?.getString("extra_start_date").orEmpty()
        val end = arguments?.getString("extra_end_date").orEmpty()
        tvDate.text = getString(R.string.string_dash_string, start, end)

        view.findViewById<View>(R.id.iv_close)?.setOnClickListener(ViewClickHandler2(this, 26))
        view.findViewById<View>(R.id.tv_retry)?.setOnClickListener(ClickDispatcher3(this, 1))

        val key = arguments?.getString("extra_id").orEmpty()
        // Scoped to this dialog, so a recreated view observes the same model.
        val model = ViewModelProvider(this, TaskListViewModelFactory(activity.application, key, "furious_racing_event"))
            .get(TaskListViewModel::class.java)
        viewModel = model
        // Kept in taskObserver so refresh can push the current list to it directly.
        model.taskList.observe(viewLifecycleOwner, TaskFetchObserver(this, activity, 0).also { taskObserver = it })
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the first call already finds the views bound.
        refresh()
    }

    /** Loads the event's pictures again (after a failed load). */
    fun reload() {
        viewModel?.refresh()
    }

    /**
     * Shows again what changed while the dialog was away: the list's observer takes the pictures
     * again (those coloured meanwhile read Done and are recorded), then the special picture's state.
     */
    fun refresh() {
        // Before the views are bound, or when onViewCreated returned early, there is nothing to
        // refresh.
        if (!::specialTaskView.isInitialized) return
        // Does nothing while the list holds no value yet.
        viewModel?.taskList?.value?.let { taskObserver?.onChanged(it) }
        refreshSpecialTaskState()
    }

    fun hideLoadingView() {
        loadingView.visibility = View.GONE
    }

    fun refreshSpecialTaskView() {
        // Does nothing until the special picture is known.
        specialTask?.let { specialTaskView.setTask(it) }
    }

    /** The special picture opens once every picture of the event is coloured. */
    fun refreshSpecialTaskState() {
        // Read once to set the alpha: half transparent while locked.
        val unlocked = FuriousRacingEventInfo.getFuriousRacingEventInfo().isFinishedAllTasks()
        specialTaskView.alpha = if (unlocked) 1f else 0.5f
        specialTaskView.setOnClickListener {
            // A tap before the special picture is known does nothing.
            val task = specialTask ?: return@setOnClickListener
            // Checked again at tap time, so colouring done after the last refresh is taken into
            // account.
            if (FuriousRacingEventInfo.getFuriousRacingEventInfo().isFinishedAllTasks()) {
                openTask(task)
            } else {
                ToastUtil.makeText(it.context, R.string.easter_special_locked, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Opens the picture to colour, unless it is already being opened. */
    fun openTask(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        // A picture already being opened is logged and skipped. Otherwise the painting screen
        // starts with the event as its source.
        if (brief.id in processingTaskIds) {
            LogUtils.logParts("Task ", brief.id, " is in processing.", TAG)
            return
        }
        activity.startActivity(PaintingTaskActivity.createIntent(activity, brief, "furious_racing_event"))
    }
}
