/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance stores
 * an integer clickType chosen at construction and two untyped objects, target and payload. onClick
 * casts those objects to the types the selected branch expects before acting. The branches cover
 * calendar day selection, card-event unlocking, daily check-in, tab switching, dialog dismissal,
 * purchases, opening notification settings and list-item callbacks, and most of them log an
 * analytics event through EventLogger. Any clickType outside 0 to 25 falls to the else branch.
 * Branches that start another screen from a fragment go through the companion's
 * startFragmentActivity.
 */
package com.ixvonix.lib

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.color.by.numbers.coloring.events.R
import com.paintColor.calendarview.weiget.CalendarDay
import com.paintColor.calendarview.weiget.CalendarDayView
import com.paintColor.calendarview.weiget.CalendarUtils
import com.paintColor.calendarview.weiget.CalendarView
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.CheckInDayAdapter
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.fragment.BadgeEventDialog
import com.norsalix.art.activity.fragment.CardEventFragment
import com.norsalix.art.activity.fragment.CoverFinishAction
import com.norsalix.art.activity.fragment.DiscoverFragment
import com.norsalix.art.activity.fragment.EventEntryFragment
import com.norsalix.art.activity.fragment.EventListAdapter
import com.norsalix.art.activity.fragment.HomeFragment
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.activity.fragment.DiscountRewardDialog as LuckyDrawRewardDialog
import com.norsalix.art.activity.fragment.NotificationSettingsDialog
import com.norsalix.art.activity.fragment.PrincessEventFragment
import com.norsalix.art.activity.fragment.PromotionStoreDialog
import com.norsalix.art.activity.fragment.PushPreviewDialog
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.NewsInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.CheckInDayView
import com.norsalix.art.view.ModuleListView
import com.norsalix.art.view.TaskListView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.launch
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.models.ContentInfoIconAction
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import com.ixvonix.lib.AnalyticsTracker as EventLogger
import com.ixvonix.lib.TabInfo as TaskListType
import com.ixvonix.lib.TabInfo
import com.norsalix.art.activity.fragment.TaskRewardDialog as LuckyFlopFragment
import com.ixvonix.lib.AppContextProvider as AppContext

/**
 * Click listener shared by several screens. [clickType] selects the action;
 * [target] and [payload] carry the objects that action works on.
 */
class ViewClickHandler(
    @JvmField val clickType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {

    /**
     * Dispatches on clickType alone. target and payload are cast with unchecked as, so a pair that
     * does not match the chosen type throws at click time. v is the clicked view; the calendar,
     * check-in and fallback branches use it directly.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            // calendar day click
            0 -> {
                val dayView = target as CalendarDayView
                val calendarDay = payload as CalendarDay
                // The day view's parent must be the CalendarView. Its single-choice listener
                // receives every outcome below, and each listener call is skipped when no listener
                // is set.
                val outerView = dayView.parent as CalendarView
                val selectListener = outerView.singleChooseListener
                // Disabled days only notify the listener. They neither move the selection nor
                // update lastClickedView.
                if (CalendarUtils.isDisabled(calendarDay)) {
                    selectListener?.onDisabledDayClick()
                } else {
                    // Element 2 of the date array is the value every branch below passes to
                    // setLastClickDay.
                    val day = calendarDay.date[2]
                    // 1: day of the shown month, 0: previous month, 2: next month
                    when (calendarDay.monthType) {
                        1 -> {
                            // Highlighting runs only when selectMode is not 1. With selectMode 1,
                            // a click on a day of the shown month changes nothing except
                            // lastClickedView.
                            if (dayView.config.selectMode != 1) {
                                outerView.setLastClickDay(day)
                                val prev = dayView.lastClickedView
                                if (prev != null) {
                                    // The previously clicked view is redrawn in state 0 before the
                                    // new view is drawn in state 1, so the old highlight is
                                    // cleared first. On the first click prev is null and only the
                                    // new view is drawn.
                                    dayView.updateDayView(calendarDay, prev, 0, true)
                                }
                                dayView.updateDayView(calendarDay, v, 1, true)
                                selectListener?.onDaySelected(calendarDay)
                            }
                        }
                        0 -> {
                            // A leading day from the previous month is recorded only when
                            // selectOtherMonthDay is set. The calendar then pages back one month
                            // without animation. On the first page (currentPosition 0) the page
                            // stays put, but the listener still fires.
                            if (dayView.config.selectOtherMonthDay) outerView.setLastClickDay(day)
                            if (outerView.currentPosition > 0) {
                                val newIdx = outerView.currentPosition - 1
                                outerView.currentPosition = newIdx
                                outerView.setCurrentItem(newIdx, false)
                            }
                            selectListener?.onDaySelected(calendarDay)
                        }
                        2 -> {
                            if (dayView.config.selectOtherMonthDay) outerView.setLastClickDay(day)
                            // Mirrors the previous-month case and pages forward unless already on
                            // the last page. For example, with pageCount 12 the move happens only
                            // while currentPosition is between 0 and 10.
                            if (outerView.currentPosition < outerView.pageCount - 1) {
                                val newIdx = outerView.currentPosition + 1
                                outerView.currentPosition = newIdx
                                outerView.setCurrentItem(newIdx, false)
                            }
                            selectListener?.onDaySelected(calendarDay)
                        }
                    }
                    // Recorded for every enabled-day click, including other-month days and
                    // selectMode 1. The next selection in the shown month therefore redraws this
                    // view in state 0.
                    dayView.lastClickedView = v
                }
            }
            // CardEventActivity unlock button
            1 -> {
                val activity = target as CardEventActivity
                val eventInfo = payload as CardEventInfo
                // The click is ignored while a lottery is running. isLotteryRunning is set further
                // down, when CardLotteryTask starts.
                if (!activity.isLotteryRunning) {
                    // With enableNewEventTab, props come from a shared preference count and
                    // unlimitedProps bypasses the threshold. Otherwise the per-event itemCount is
                    // compared. Example: lotteryPropsNum 3 with a count of 2 gives hasEnough false
                    // unless unlimitedProps is true.
                    val unlockAll = AppConfig.enableNewEventTab
                    val propsCount: Int
                    val hasEnough: Boolean
                    if (!unlockAll) {
                        propsCount = eventInfo.cardEventSaveInfo.itemCount
                        hasEnough = propsCount >= eventInfo.lotteryPropsNum
                    } else {
                        propsCount = PrefUtils.getPreferences().getInt("prefEventsPropsCount", 0)
                        hasEnough = activity.unlimitedProps || propsCount >= eventInfo.lotteryPropsNum
                    }
                    // Nothing happens when every card is already unlocked, even if props are
                    // short.
                    if (!eventInfo.isAllUnlocked) {
                        if (hasEnough) {
                            // The lock scan reads activity.cardEventInfo, not the payload, so the
                            // activity's current event is the one that gets consumed and unlocked.
                            val event = activity.cardEventInfo
                            if (event != null) {
                                val taskIdList = event.cardEventSaveInfo.taskIdList
                                val lockedIds = ArrayList<Any>()
                                // Builds the still-locked subset of taskIdList in its original
                                // order. Each entry is treated as a String id.
                                for (taskId in taskIdList) {
                                    val isUnlocked =
                                        event.cardEventSaveInfo.unlockedTaskIdList.contains(taskId as String)
                                    if (!isUnlocked) lockedIds.add(taskId)
                                }
                                // A prop is consumed only when at least one card is locked. If the
                                // scan finds none, no prop is spent and no start event is logged.
                                if (lockedIds.isNotEmpty()) {
                                    event.consumeItem()
                                    activity.updateFloatingButton()
                                    // Two or more locked cards start a CardLotteryTask that
                                    // receives all the locked ids and marks the lottery running.
                                    // Exactly one locked card is unlocked directly and shown in
                                    // the unlock dialog.
                                    if (lockedIds.size > 1) {
                                        activity.lotteryTask = CardLotteryTask(activity, lockedIds, event).apply { start() }
                                        activity.isLotteryRunning = true
                                    } else {
                                        // With a single locked id, firstOrNull returns that id.
                                        // The null check guards the cast result before the unlock
                                        // is recorded.
                                        val firstTaskId = CollectionUtils.firstOrNull(lockedIds) as String?
                                        if (firstTaskId != null) {
                                            event.recordTaskUnlocked(firstTaskId)
                                            activity.showUnlockDialog(firstTaskId)
                                        }
                                    }
                                    // CardEvent_Start is logged for both the lottery path and the
                                    // single-unlock path.
                                    val args = Bundle()
                                    args.putString("eventKey", event.id)
                                    EventLogger.logEvent(args, "CardEvent_Start")
                                }
                            }
                        } else if (unlockAll) {
                            // The not-enough toast differs by mode. The new-tab text has no
                            // placeholder, while the per-event text is formatted with propsDesc.
                            ToastUtil.makeText(
                                activity,
                                activity.getString(R.string.princess_event_unlock_not_enough),
                                1,
                                0,
                            ).show()
                        } else {
                            ToastUtil.makeText(
                                activity,
                                activity.getString(R.string.card_event_unlock_not_enough, eventInfo.propsDesc),
                                1,
                                0,
                            ).show()
                        }
                    }
                }
            }
            // check-in day click; v is the CheckInDayView, item is the row view
            2 -> {
                val fragment = target as CheckInDayAdapter
                val item = payload as View
                val ev = v as CheckInDayView
                // status picks the action. dayCount is the day number passed to make-up, check-in
                // and the future-day toast.
                val state = ev.status
                val position = ev.dayCount
                when (state) {
                    // Status 0 hands the day to the listener's make-up flow, 1 and 3 only show
                    // toasts, and 2 checks in directly. Status 3 logs no analytics event, and any
                    // other status does nothing.
                    0 -> {
                        val cb = fragment.listener
                        cb?.onMakeUp(position)
                        val a2 = BundleUtils.create("button", "make up")
                        EventLogger.logEvent(a2, "CheckinEvent_onClick")
                    }
                    1 -> {
                        ToastUtil.makeText(
                            item.context,
                            item.context.getString(R.string.check_in_checked_in_toast),
                            1,
                            0,
                        ).show()
                        val a2 = BundleUtils.create("button", "check")
                        EventLogger.logEvent(a2, "CheckinEvent_onClick")
                    }
                    2 -> {
                        // Check-in and the already-checked toast both log button=check, so the
                        // logged event does not tell them apart.
                        fragment.checkIn(position)
                        val a2 = BundleUtils.create("button", "check")
                        EventLogger.logEvent(a2, "CheckinEvent_onClick")
                    }
                    3 -> {
                        ToastUtil.makeText(
                            item.context,
                            item.context.getString(R.string.check_in_future_toast, position),
                            1,
                            0,
                        ).show()
                    }
                }
            }
            // PaintingTaskListActivity tab click
            3 -> {
                val activity = target as PaintingTaskListActivity
                val tabInfo = payload as TabInfo
                // Clicking the active tab scrolls its page to the top instead of reselecting it,
                // and logs nothing.
                if (activity.currentTab == tabInfo) {
                    activity.currentPage?.scrollToTop()
                } else {
                    activity.selectTab(tabInfo)
                    // currentTab is read after selectTab. This extra event therefore fires only
                    // when the switch to COLORIZE_DAILY took effect and the daily-tab flag is on.
                    if (activity.currentTab == TabInfo.COLORIZE_DAILY) {
                        if (DebugFlags.isDailyTabEnabled()) {
                            EventLogger.logSimpleEvent("Tab_ColorizeDaily_onClick")
                        }
                    }
                    // The event name is built from the tab's eventName; for example, an eventName
                    // of X gives TabX_onClick.
                    EventLogger.logSimpleEvent("Tab" + tabInfo.eventName + "_onClick")
                }
            }
            // TaskFinishedWithRecommendListActivity
            4 -> {
                val activity = target as TaskFinishedWithRecommendListActivity
                val taskId = payload as String
                // In recommend mode the click leaves that mode and posts a DispatchRunnable4 of
                // type 5 with the task id to the root view. The runnable runs on a later pass of
                // the main thread's message queue. With no root view nothing is posted.
                if (activity.isRecommendMode) {
                    activity.exitRecommendMode()
                    val handler = activity.rootView
                    if (handler != null) {
                        handler.post(DispatchRunnable4(5, activity, taskId))
                    }
                } else {
                    // Outside recommend mode, an ad is shown if an ad helper exists. The retry
                    // counter is then reset to zero and the current task is reloaded.
                    val adHandler = activity.adHelper
                    adHandler?.showAd(activity)
                    activity.retryCount = 0
                    activity.loadTask(activity.currentTaskId)
                }
            }
            // BadgeEventDialog close
            5 -> {
                val dialog = target as BadgeEventDialog
                val eventKey = payload as String
                // Dismissal allows state loss, so the close still works after the host has saved
                // its state.
                dialog.dismissAllowingStateLoss()
                val args = Bundle()
                args.putString("button", "close")
                args.putString("eventKey", eventKey)
                EventLogger.logEvent(args, "BadgeEvent_GuideDialog_onClick")
            }
            // EventEntryFragment opens the task list
            6 -> {
                val fragment = target as EventEntryFragment
                val activity = payload as FragmentActivity
                // The event task list is started from the fragment. The payload activity is used
                // only to build the intent.
                startFragmentActivity(
                    fragment,
                    PaintingTaskListActivity.createIntent(
                        activity,
                        TaskListType.EVENT_TASKS,
                    ),
                )
                fragment.listener?.onTaskListOpened()
            }
            // CardEventFragment close
            7 -> {
                val fragment = target as CardEventFragment
                val eventInfo = payload as CardEventInfo
                fragment.dismissAllowingStateLoss()
                val args = BundleUtils.create("button", "close")
                args.putString("eventKey", eventInfo.id)
                EventLogger.logEvent(args, "CardEvent_GuideDialog_onClick")
            }
            // event list item
            8 -> {
                val listener = target as EventListAdapter
                val eventItem = payload as EventItem
                listener.onItemClickListener?.onItemClick(eventItem)
            }
            // HomeFragment
            9 -> {
                val homeFrag = target as HomeFragment
                val activity = payload as FragmentActivity
                // startCardEvent runs in a coroutine tied to the fragment's lifecycle, so it is
                // cancelled when that lifecycle is destroyed.
                homeFrag.lifecycleScope.launch {
                    homeFrag.startCardEvent(activity)
                }
            }
            // config item save
            10 -> {
                val holder = target as ConfigEditAdapter.ItemHolder
                val roleKey = payload as String
                // Saves the input's text under the payload key. The text is read at click time,
                // not when the handler was built.
                holder.listener.onSave(roleKey, holder.valueInput.text.toString())
            }
            // lucky draw reward dialog
            11 -> {
                val activity = target as FragmentActivity
                val dialog = payload as LuckyDrawRewardDialog
                val app = activity.application
                val factory = RewardViewModelFactory(app)
                // The view model is scoped to the activity, so this call gets the same
                // RewardViewModel instance that other callers scoped to that activity receive.
                // claimReward(1) is issued before the dialog closes.
                ViewModelProvider(activity, factory)
                    .get(RewardViewModel::class.java)
                    .claimReward(1)
                dialog.dismissAllowingStateLoss()
                val args = Bundle()
                args.putString("type", dialog.productId)
                args.putString("btn", "get")
                EventLogger.logEvent(args, "Finish_LukcydrawReward_onClick")
            }
            // lucky flop card
            12 -> {
                // target may be null, and in that case the click is ignored entirely.
                val task = target as PaintingTaskBrief?
                val fragment = payload as LuckyFlopFragment
                if (task != null) {
                    // Ordinary cards log two events and rare cards log one. Both then pass the
                    // task to the parent DiscoverFragment, with the luckyFlop source and the
                    // dialog's loading view.
                    if (!task.isRare) {
                        val a2 = BundleUtils.create("button", "picture")
                        EventLogger.logEvent(a2, "Discover_Flop_OrdinaryCard_onCreate")
                        val b2 = Bundle()
                        b2.putString("button", "picture")
                        EventLogger.logEvent(b2, "Discover_Flop_RewardCard_onClick")
                    } else {
                        val a2 = BundleUtils.create("button", "picture")
                        EventLogger.logEvent(a2, "Discover_Flop_Result_RareCard_onCreate")
                    }
                    // If the dialog is not hosted inside a DiscoverFragment, the analytics events
                    // still fire but the task is not opened.
                    val parent = fragment.parentFragment as? DiscoverFragment
                    parent?.onTaskClicked(
                        task,
                        "luckyFlop",
                        fragment.binding.loading,
                        CoverFinishAction(fragment),
                    )
                }
            }
            // LibraryFragment diamond store
            13 -> {
                val activity = target as FragmentActivity
                val libFrag = payload as LibraryFragment
                // The promotion dialog is shown only when PromotionStoreDialog.canShow allows it.
                // The store entry is refreshed and the click is logged either way.
                if (PromotionStoreDialog.canShow(activity)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    FragmentHelper.showDialog(
                        supportFragmentManager,
                        "parentActivity.supportFragmentManager",
                        "library",
                        supportFragmentManager,
                        "promotion_store_dialog",
                    )
                }
                libFrag.refreshStoreEntry()
                EventLogger.logSimpleEvent("Library_DiamondStore_onClick")
            }
            // PrincessEventFragment buy button
            14 -> {
                val fragment = target as PrincessEventFragment
                val activity = payload as FragmentActivity
                // Clicks on an already purchased event are ignored. Otherwise an inapp purchase
                // for this product id is launched and the click is logged.
                if (!fragment.isPurchased) {
                    fragment.billingViewModel.launchPurchase(
                        activity,
                        "1.99_unlock_event_pics",
                        "inapp",
                    )
                    EventLogger.logSimpleEvent("PrincessEvent_BuyButton_onClick")
                }
            }
            // PushPreviewDialog
            15 -> {
                val dialog = target as PushPreviewDialog
                val configID = payload as String?
                val args = BundleUtils.create("push_id", configID)
                EventLogger.logEvent(args, "Push_Window_ColorButton_onClick")
                // The listener is notified before dismissal, so it runs while the dialog is still
                // shown.
                dialog.listener?.onOpenClick()
                dialog.dismissAllowingStateLoss()
            }
            // open the app's notification settings
            16 -> {
                val activity = target as FragmentActivity
                val dialog = payload as NotificationSettingsDialog
                // The intent carries both the app_package and app_uid extras and the platform's
                // APP_PACKAGE extra, so either form of the settings screen can find the app.
                val intent = Intent()
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.addFlags(268435456)
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                // The activity is started before the dialog is dismissed, because starting it
                // through the fragment needs the dialog still attached to its host.
                startFragmentActivity(dialog, intent)
                dialog.dismissAllowingStateLoss()
            }
            // TaskDetailDialogFragment
            17 -> {
                val fragment = target as TaskDetailDialogFragment
                val id = payload as String?
                if (DebugFlags.isNetworkAvailable()) {
                    fragment.startTask(fragment.taskInfo, id)
                } else {
                    fragment.showNetworkError()
                }
            }
            // badge detail hint reward button
            18 -> {
                val badgeFrag = target as BadgeDetailPage
                val badgeInfo = payload as BadgeInfo
                // The hint reward goes to the page's listener. The log carries the page's
                // badgeKey, not any field of badgeInfo.
                badgeFrag.listener?.onHintRewardClick(badgeInfo.hintReward)
                val args = BundleUtils.create(
                    "button",
                    "hint_reward",
                )
                args.putString("badgeKey", badgeFrag.badgeKey)
                EventLogger.logEvent(args, "BadgeDetailPage_Button_onClick")
            }
            19 -> {
                // Cases 19 to 22 only forward the payload to the holder's listener and do nothing
                // when no listener is set.
                val holder = target as TaskBriefPresenter.PrimaryTaskViewHolder
                val task = payload as PaintingTaskBrief
                holder.listener?.onTaskClick(task)
            }
            20 -> {
                val holder = target as TaskBriefPresenter.SecondaryTaskViewHolder
                val task = payload as PaintingTaskBrief
                holder.listener?.onTaskClick(task)
            }
            21 -> {
                val holder = target as TaskListView.TaskHolder
                val task = payload as PaintingTaskBrief
                holder.taskClickListener?.onTaskClick(task)
            }
            22 -> {
                val holder = target as OptionListAdapter.OptionHolder
                val option = payload as String?
                holder.listener?.onOptionClick(option)
            }
            23 -> {
                val holder = target as ModuleListView.ModuleHolder
                // The listener comes from the payload, but the module is read from the holder at
                // click time, so a rebound holder reports its current module. Both must be
                // non-null.
                val listener = payload as ModuleListView.OnModuleClickListener?
                val module = holder.module
                if (module != null && listener != null) {
                    listener.onModuleClick(module)
                }
            }
            // news post click
            24 -> {
                val post = target as NewsInfo
                val adapter = payload as NewsAdapter
                // Posts whose id is invalid_id are ignored, with no callback and no log.
                if (post.id != "invalid_id") {
                    adapter.listener.onPostClick()
                    val args = Bundle()
                    args.putString("PostKey", post.id)
                    EventLogger.logEvent(args, "Newspage_post_onClick")
                }
            }
            // remember a cancelled transfer
            25 -> {
                val transferId = target as String?
                val holder = payload as PagingAdapterBase.TransferViewHolder
                val appContext = AppContext.get()
                // Reads the stored string set, adds the id, and writes the whole set back under
                // the same key. transferId may be null and is added as it stands.
                val list = PrefUtils.getStringSet(appContext, "prefTransferCancelList")
                list.add(transferId)
                PrefUtils.putStringSet(
                    appContext,
                    "prefTransferCancelList",
                    list,
                )
                // The close callback runs only after the id has been written to preferences.
                holder.listener?.onCloseClicked()
            }
            else -> {
                // Fallback for every clickType not handled above. Both objects may be null and are
                // passed with the clicked view to Ad.e.
                val view = target as PNAPIContentInfoView?
                val action = payload as ContentInfoIconAction?
                Ad.e(view, action, v)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startFragmentActivity(fragment: Fragment, intent: Intent?) {
            // The log line is written on every call, including when the intent is null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Each non-null intent passes through detectAdClick before the fragment starts it. A
            // null intent returns early, so nothing is checked or started.
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }
}
