/*
 * Builds the event page from fragment_painting_task: a grid of EasterTaskView cards filled by a
 * TaskListViewModel keyed by the "task_list_key" argument, and an egg counter read from
 * preferences. Each loaded brief is bound to the card at the same index and kept in cardBriefs.
 * The shared click listener uses that map to turn a tapped card back into its brief. processingIds
 * blocks a second launch of a new picture until onResume clears it. redeem spends eggs only after
 * the user confirms, and only when enough are stored.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.EasterTaskView

/**
 * The Easter event page: its pictures on fixed cards (the list "task_list_key", "easter" by
 * default) and the eggs collected by finishing them ("pref2024EasterEggCount").
 */
class PaintingTaskFragment : Fragment() {

    companion object {
        const val TAG = "PaintingTaskFragment"
        const val DEFAULT_LIST_KEY = "easter"
        const val EGG_COUNT_PREF = "pref2024EasterEggCount"
        /** The eggs one reward costs. */
        const val REDEEM_COST = 3
    }

    /** Pictures whose painting screen is opening, so a second tap does not open it again. */
    @JvmField val processingIds: MutableSet<String> = HashSet()

    /** The brief shown on each card, by card index. */
    val cardBriefs: MutableMap<Int, PaintingTaskBrief> = HashMap()

    var taskGrid: ViewGroup? = null
    var tvEggCount: TextView? = null

    /** A tap on an unlocked card opens its picture, or continues it when it was started. */
    @JvmField val taskClickListener = View.OnClickListener { view ->
        val card = view as? EasterTaskView ?: return@OnClickListener
        // A card's position among taskGrid's children is its key into cardBriefs, so the grid's
        // order must match the order the list was bound in.
        val index = taskGrid?.indexOfChild(card) ?: return@OnClickListener
        val brief = cardBriefs[index] ?: return@OnClickListener
        // A locked card ignores taps, even when its brief is known.
        if (card.locked) return@OnClickListener
        if (brief.executeStatus == ExecuteStatus.None) {
            val activity = activity ?: return@OnClickListener
            // add returns false when the id is already in the set, so a double tap opens the
            // painting screen only once. Only pictures with status None are guarded this way.
            if (!processingIds.add(brief.id)) return@OnClickListener
            startActivity(PaintingTaskActivity.createIntent(activity, brief, "easter"))
        } else {
            onTaskAction(brief)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_painting_task, container, false)
        taskGrid = view.findViewById(R.id.gl_tasks)
        tvEggCount = view.findViewById(R.id.tv_egg_count)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val key = arguments?.getString("task_list_key") ?: DEFAULT_LIST_KEY
        val factory = TaskListViewModelFactory(requireActivity().application, key, "easter")
        // The model is scoped to this fragment, so it and its loaded list survive a configuration
        // change. The factory gets the list key and "easter".
        val model = ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
        model.taskList.observe(viewLifecycleOwner) { result ->
            val list = result?.data
            // A result that is loading, failed, or successful without data leaves the cards as
            // they were.
            if (result?.status == LoadState.SUCCESS && list != null) {
                list.forEachIndexed { index, brief ->
                    val card = getTaskView(index) ?: return@forEachIndexed
                    cardBriefs[index] = brief
                    // getPreview is told whether the picture is Done. An empty preview leaves the
                    // card's current image untouched.
                    val preview = brief.getPreview(brief.executeStatus == ExecuteStatus.Done, false)
                    if (preview.isNotEmpty()) Glide.with(card.imageView).load(preview).into(card.imageView)
                    card.setOnClickListener(taskClickListener)
                }
            }
        }
        // The egg count comes straight from preferences, independent of the list load.
        updateEasterEggCount()
    }

    override fun onResume() {
        super.onResume()
        // Back from a painting screen: its picture may be opened again.
        processingIds.clear()
        updateEasterEggCount()
    }

    /** The card at [index], or null past the last card. */
    fun getTaskView(index: Int): EasterTaskView? = taskGrid?.getChildAt(index) as? EasterTaskView

    /** A started or finished picture: it is opened again to continue or to look at it. */
    fun onTaskAction(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        startActivity(PaintingTaskActivity.createIntent(activity, brief, "easter"))
    }

    /**
     * Offers the reward of [type] ("redeem_pic", "redeem_wallpaper", "redeem_greeting_card") for
     * [REDEEM_COST] eggs; once confirmed, the eggs are spent and the reward is recorded as redeemed
     * ("pref2024EasterRedeemed_<type>"). Without enough eggs nothing is spent.
     */
    fun redeem(type: String) {
        val activity = activity ?: return
        val dialog = RedeemConfirmDialog()
        dialog.arguments = Bundle().apply {
            putString("from", "easter")
            putInt("count", REDEEM_COST)
        }
        dialog.listener = RedeemConfirmDialog.ConfirmListener {
            // The count is read when the user confirms, not when the dialog opens. With 5 eggs, 2
            // remain and the reward is recorded; with 2 eggs, only the toast appears and nothing
            // is stored.
            val eggs = PrefUtils.getInt(activity, 0, EGG_COUNT_PREF)
            if (eggs >= REDEEM_COST) {
                PrefUtils.putInt(activity, eggs - REDEEM_COST, EGG_COUNT_PREF)
                // The key ends with the type exactly as given, so each reward type has its own
                // flag.
                PrefUtils.putBoolean(activity, "pref2024EasterRedeemed_$type", true)
                updateEasterEggCount()
            } else {
                ToastUtil.makeText(activity, R.string.easter_redeem_not_enough, 0).show()
            }
        }
        // Shown on the child fragment manager, so the dialog belongs to this page.
        dialog.show(childFragmentManager, "redeem_confirm")
    }

    /** The greeting card reward, offered like the others. */
    fun showGreetingDialog(type: String) = redeem(type)

    /** Shows the eggs collected so far. */
    fun updateEasterEggCount() {
        // Returns without updating when the fragment is not attached; a count never stored shows
        // as 0.
        val context = context ?: return
        tvEggCount?.text = PrefUtils.getInt(context, 0, EGG_COUNT_PREF).toString()
    }
}
