/*
 * Shows the daily task list as a bottom-sheet dialog with a row of check-in days above it.
 * onCreate builds the check-in entries from the checkin_reward remote-config JSON and sets each
 * day's status from the view model's sign record. It then observes the sign list, task list and
 * dismiss event, and asks the model to refresh. onViewCreated sizes the window from the task count
 * and attaches the adapters, divider, remind switch and close button. The companion chooses
 * between a double-reward dialog and a single-reward dialog from two counts.
 */
package com.norsalix.art.activity.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.privacysandbox.ads.adservices.java.internal.DispatchAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import com.color.by.numbers.coloring.events.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.DateUtils
import com.ixvonix.lib.DialogTaskLayoutBinding
import com.ixvonix.lib.ItemChangeListener
import com.ixvonix.lib.OnClickDispatcher
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ToggleListener
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.SignAdapter
import com.ixvonix.lib.TaskAdapter
import com.ixvonix.lib.TaskViewModel
import com.ixvonix.lib.ViewUtils
import com.ixvonix.lib.logError
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.SignStatusEnum
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskSignConfigInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * TaskDialog
 */
class DailyTaskDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so it can be used from onViewCreated on but not in onCreate.
     */
    private lateinit var binding: DialogTaskLayoutBinding

    /**
     * May be null; onCreate then stops after setting the style and registers no observers.
     */
    val viewModel: TaskViewModel? by lazy {
        ViewUtils.getViewModel(TaskViewModel::class.java, this) as TaskViewModel?
    }
    private val signAdapter: SignAdapter by lazy { SignAdapter().apply { setOnItemClickListener(DispatchAdapter(18, this, this@DailyTaskDialogFragment)) } }
    private val taskAdapter: TaskAdapter by lazy {
        TaskAdapter().apply {
            hiddenViewIds.addAll(arrayOf(R.id.tv_operator))
            itemListener = ItemChangeListener(14, this, this@DailyTaskDialogFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStyle()
        val model = viewModel ?: return
        model.signList.observe(this, CallbackObserver { signList ->
            signAdapter.submitList(signList)
        })
        val manager = FirebaseRemoteConfigManager.getInstance()
        // The bundled default for the same key is the fallback, cast to String.
        val signConfigJson = manager.getString("checkin_reward", manager.defaults["checkin_reward"] as String)
        var signInfoList: List<ItemSignInfo>? = null
        // Malformed JSON is logged and leaves signInfoList null, and that null is still posted to
        // the sign list below.
        try {
            signInfoList = Gson().fromJson(signConfigJson, TaskSignConfigInfo::class.java)?.signInfoList
        } catch (e: Exception) {
            logError(RuntimeException("getTaskSignConfig " + e.message))
        }
        if (signInfoList != null) {
            for (info in signInfoList) {
                // The background comes from signBgResIds keyed by dayIndex, or 0 when that day has
                // no entry; days with hintCount above zero get the light icon, and the others get
                // the ad icon.
                info.ivBgResId = model.signBgResIds[info.dayIndex] ?: 0
                info.iconResId = if (info.hintCount > 0) R.drawable.ic_sign_light else R.drawable.ic_sign_ad
                // The day right after the last signed one opens only once the last sign date lies before today
                info.status = if (info.dayIndex <= model.signRecord.signedCount) {
                    SignStatusEnum.SIGN_STATUS_SIGNED.value
                } else if (info.dayIndex == model.signRecord.signedCount + 1 &&
                    model.signRecord.lastSignDate.compareTo(DateUtils.today()) < 0
                ) {
                    SignStatusEnum.SIGN_STATUS_ENABLED.value
                } else {
                    SignStatusEnum.SIGN_STATUS_DISABLE.value
                }
            }
        }
        (model.mutableSignList as MutableLiveData<List<ItemSignInfo>?>).value = signInfoList
        model.dismissEvent.observe(this, CallbackObserver<Boolean> { allowStateLoss ->
            if (!allowStateLoss)
                dismissAllowingStateLoss()
        })
        model.taskList.observe(this, CallbackObserver { taskList ->
            taskAdapter.submitList(taskList)
        })
        // Runs last, once the sign, dismiss and task observers are in place.
        model.refresh()
    }

    /** A dialog without a title whose dialog window is set up as a bottom sheet in onViewCreated. */
    private fun initStyle() {
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_task_layout, container, false)
        binding = DialogTaskLayoutBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Tasks aimed at the recommend page are left out of the count while the recommend list
            // is hidden; a missing config counts as zero.
            val taskCount = FirebaseRemoteConfigManager.getInstance().taskListConfig?.tasks?.filter {
                !(it.targetPage == TargetPageEnum.TARGET_PAGE_RECOMMEND.value && !PaintingApplication.showRecommendList)
            }?.size ?: 0

            attributes?.apply {
                this.width = WindowManager.LayoutParams.MATCH_PARENT
                // Height grows by 80 dp per task above a 404 dp base, so three tasks give 404 +
                // 240 = 644 dp, converted to pixels.
                val extraHeight = DimensionUtils.dpToPx(404f) + DimensionUtils.dpToPx(80f) * taskCount
                this.height = extraHeight.toInt()
                this.gravity = Gravity.BOTTOM
                this.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            }
        }
        Analytics.track(Analytics.CATEGORY, "TaskList_Page_onCreate")
        binding.run {
            // Check-in days are laid out by a flexbox manager, so they wrap across lines.
            signList.layoutManager = FlexboxLayoutManager(signList.context)
            signList.adapter = signAdapter

            taskList.adapter = taskAdapter

            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_task_list_10)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            taskList.addItemDecoration(dividerItemDecoration)

            // The switch starts from the stored prefTaskRemindMeOn value, or false if it was never
            // set.
            remindSwitch.isChecked = PrefUtils.getBoolean("prefTaskRemindMeOn", false)
            remindSwitch.setOnCheckedChangeListener(ToggleListener(1))

            closeButton.setOnClickListener(OnClickDispatcher(this@DailyTaskDialogFragment, 14))
        }
    }

    companion object {

        @JvmStatic
        fun showRewardDialog(taskDialog: DailyTaskDialogFragment, hintRewardCount: Int, adRewardCount: Int, doubleReward: () -> Unit) {
            when {
                hintRewardCount > 0 && adRewardCount > 0 -> {
                    val taskRewardDialog = GetDoubleRewardDialog()
                    val bundle = Bundle()
                    bundle.putInt("hintRewardCount", hintRewardCount)
                    bundle.putInt("adRewardCount", adRewardCount)
                    taskRewardDialog.arguments = bundle
                    // Both dialogs are non-cancelable, are shown in the child fragment manager
                    // under the same tag, and take doubleReward wrapped as their dismiss listener.
                    taskRewardDialog.isCancelable = false
                    taskRewardDialog.dismissListener = DismissListenerAdapter(doubleReward)
                    taskRewardDialog.show(taskDialog.childFragmentManager, "rewardDialog")
                }
                hintRewardCount > 0 || adRewardCount > 0 -> {
                    val singleRewardDialog = GetRewardDialog()
                    // Only one count is positive in this branch, so hint 0 and ad 2 give
                    // rewardCount 2 with isHintReward false.
                    val rewardCount = if (hintRewardCount > 0) hintRewardCount else adRewardCount
                    val isHintReward = hintRewardCount > 0
                    val bundle = Bundle()
                    bundle.putInt("rewardCount", rewardCount)
                    bundle.putBoolean("isHintReward", isHintReward)
                    singleRewardDialog.arguments = bundle
                    singleRewardDialog.isCancelable = false
                    singleRewardDialog.dismissListener = DismissListenerAdapter(doubleReward)
                    singleRewardDialog.show(taskDialog.childFragmentManager, "rewardDialog")
                }
            }
        }

        const val defaultIndex = 0
    }
}
