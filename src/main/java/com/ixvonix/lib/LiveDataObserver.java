/*
 * Bridges LiveData updates to the screen or adapter that owns them. One observer class serves many
 * owners, and the id given at construction picks both the cast applied to target and the handler
 * run in onChanged. Each id must be paired with a target of the matching type, because the cast
 * runs on every update and a mismatch fails with ClassCastException. Handlers either copy the new
 * value into the owner's fields and refresh its adapters and views, or read a PagedResult's
 * status, message and data to switch between loading, content and error states. Several handlers
 * also log the result and send analytics bundles.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.EventListAdapter;
import com.norsalix.art.activity.fragment.ImageBinding;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.PaintingFragment;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.SpecialCardFragment;
import com.norsalix.art.activity.fragment.UnlimitedHintsPromotionDialog;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.EventState;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.EasterTaskView;
import com.norsalix.art.view.ModuleListAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

// Forwards a LiveData update to the owner held in target; id selects which owner and handler.
public final class LiveDataObserver implements Observer {
    /**
     * Fixed at construction and selects the branch in onChanged. Values 0 to 11 each have their
     * own branch, and every other value reaches the default branch.
     */
    public final int id;
    /**
     * The owner the update is applied to. Its runtime type must match what the branch for id casts
     * it to.
     */
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Used only by branch 4, to hold the paged task list taken from a successful result.
        PagedList<PaintingTaskBrief> taskList;
        int id = this.id;
        switch (id) {
            // Stores the unlimited-hint flag on both the activity and its adapter. The adapter is
            // then marked unlocked when either unlimited hints or the activity's all-unlocked flag
            // is set. For example, a flag of false with isAllUnlocked true still gives isUnlocked
            // true.
            case 0: {
                AchievementActivity achievementActivity = (AchievementActivity) this.target;
                Boolean isUnlimitedHint = (Boolean) obj;
                Kotlin.checkNotNullParameter(achievementActivity, "this$0");
                Kotlin.checkNotNullExpressionValue(isUnlimitedHint, "isUnlimitedHint");
                achievementActivity.isUnlimitedHint = isUnlimitedHint;
                AchievementAdapter achievementAdapter = achievementActivity.achievementAdapter;
                // The adapter must exist before the first update arrives; a null adapter ends in
                // an exception rather than a skipped update.
                if (achievementAdapter == null) {
                    Kotlin.throwUninitializedPropertyAccessException("achievementAdapter");
                    throw null;
                }
                achievementAdapter.isUnlimitedHint = isUnlimitedHint;
                AchievementAdapter achievementAdapter2 = achievementActivity.achievementAdapter;
                if (achievementAdapter2 == null) {
                    Kotlin.throwUninitializedPropertyAccessException("achievementAdapter");
                    throw null;
                }
                achievementAdapter2.isUnlocked = achievementActivity.isUnlimitedHint || achievementActivity.isAllUnlocked;
                // Rebinds every row so each one picks up the new flags, then lets the activity
                // refresh its own views.
                achievementAdapter2.notifyDataSetChanged();
                achievementActivity.refreshUi();
                return;
            }
            // Replaces the activity's task list, refreshes its task views and feeds the same list
            // to the paging adapter before any pending task is acted on, so the pending task is
            // handled after the new list is in place.
            case 1: {
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                List list = (List) obj;
                Kotlin.checkNotNullParameter(moduleDetailActivity, "this$0");
                Kotlin.checkNotNullExpressionValue(list, "it");
                moduleDetailActivity.paintingTasks = list;
                moduleDetailActivity.updateTaskViews();
                PagingAdapterBase paintingTaskAdapter = moduleDetailActivity.paintingTaskAdapter;
                if (paintingTaskAdapter == null) {
                    Kotlin.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                    throw null;
                }
                paintingTaskAdapter.submitTasks(moduleDetailActivity.paintingTasks);
                PaintingTaskBrief pendingTask = moduleDetailActivity.getPendingResultTask();
                // A pending task is consumed once. Under the alternate flow it opens the unlock
                // dialog; otherwise it is opened directly with the flag true. Both paths clear it,
                // so a later list update does not act on it again.
                if (pendingTask != null) {
                    if (FeatureFlags.isAlternateFlow()) {
                        moduleDetailActivity.showUnlockDialog(pendingTask);
                        moduleDetailActivity.setPendingResultTask(null);
                        return;
                    }
                    moduleDetailActivity.openTask(pendingTask, true);
                    moduleDetailActivity.setPendingResultTask(null);
                }
                return;
            }
            // Logs the status, the message and the size of the list in data. Each is written as
            // null when the result or its data is null, e.g. "onChange, status: X, message: null,
            // data: 12" for a twelve-item list.
            case 2: {
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.target;
                PagedResult taskResult = (PagedResult) obj;
                Kotlin.checkNotNullParameter(paintingTaskListActivity, "this$0");
                StringBuilder taskLogBuilder = new StringBuilder();
                taskLogBuilder.append("onChange, status: ");
                taskLogBuilder.append(taskResult != null ? taskResult.status : null);
                taskLogBuilder.append(", message: ");
                taskLogBuilder.append(taskResult != null ? taskResult.message : null);
                taskLogBuilder.append(", data: ");
                List taskData;
                Integer taskCount;
                if (taskResult != null && (taskData = (List) taskResult.data) != null) {
                    taskCount = taskData.size();
                } else {
                    taskCount = null;
                }
                taskLogBuilder.append(taskCount);
                Logger2.log("PaintingTaskListActivity", taskLogBuilder.toString());
                if (taskResult != null) {
                    LoadState taskStatus = taskResult.status;
                    if (taskStatus != null && taskStatus == LoadState.SUCCESS) {
                        String currentDate = paintingTaskListActivity.getTodayDate();
                        // The stored ignore date is compared with today's date case-sensitively,
                        // since false is passed as the ignoreCase argument.
                        if (!kotlin.text.StringsKt.equals(PrefUtils.getString(paintingTaskListActivity, "prefAchieveIgnoreDate"), currentDate, false)) {
                            LinkedHashMap achievements = AchievementStore.achievements;
                        }
                    }
                }
                return;
            }
            // Replaces the contents of the fragment's id set in place instead of swapping in a new
            // set, so anything holding that same set object sees the new ids. Clearing first drops
            // ids that are absent from the update.
            case 3: {
                SpecialCardFragment specialCardFragment = (SpecialCardFragment) this.target;
                Set set = (Set) obj;
                Kotlin.checkNotNullParameter(specialCardFragment, "this$0");
                specialCardFragment.idSet.clear();
                Set idSet = specialCardFragment.idSet;
                Kotlin.checkNotNullExpressionValue(set, "set");
                idSet.addAll(set);
                return;
            }
            // Binds each task of a successful paged list to the task view at the same index. A
            // result that is null, has no status, is not successful or has no data leaves the
            // views as they were.
            case 4: {
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                PagedResult result = (PagedResult) obj;
                Kotlin.checkNotNullParameter(paintingTaskFragment, "this$0");
                if (result != null) {
                    LoadState status = result.status;
                    if (status != null && status != LoadState.LOADING && status == LoadState.SUCCESS && (taskList = (PagedList) result.data) != null) {
                        int index = 0;
                        for (PaintingTaskBrief paintingTaskBrief : taskList) {
                            int next = index + 1;
                            // index only goes negative if the counter wraps past
                            // Integer.MAX_VALUE, and that case throws instead of asking for a view
                            // at a negative index.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            PaintingTaskBrief paintingTaskBrief2 = paintingTaskBrief;
                            // When getTaskView returns null, that task is skipped, and the index
                            // still advances so later tasks keep their positions.
                            EasterTaskView taskView = paintingTaskFragment.getTaskView(index);
                            if (taskView != null) {
                                Kotlin.checkNotNullExpressionValue(paintingTaskBrief2, "taskBrief");
                                taskView.setTask(paintingTaskBrief2);
                                // Every bound view shares the fragment's single click listener.
                                taskView.setOnClickListener(paintingTaskFragment.taskClickListener);
                            }
                            index = next;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Logs the update, then drives the event page from the ordinal of the result's status.
            // The result itself is read without a null check, so this branch expects a non-null
            // PagedResult.
            case 5: {
                EventFragment eventFragment = (EventFragment) this.target;
                PagedResult result2 = (PagedResult) obj;
                Kotlin.checkNotNullParameter(eventFragment, "this$0");
                EventItemList eventItemList = (EventItemList) result2.data;
                // Null when data is null. It is used both for the logged count and for the empty
                // check below.
                List<EventItem> allEventList = eventItemList != null ? eventItemList.getAllEventList() : null;
                StringBuilder logBuilder = new StringBuilder().append("onChange, status: ");
                logBuilder.append(result2.status);
                logBuilder.append(", message: ");
                logBuilder.append(result2.message);
                logBuilder.append(", data: ");
                logBuilder.append(allEventList != null ? Integer.valueOf(allEventList.size()) : null);
                Logger2.log(EventFragment.TAG, logBuilder.toString());
                if (result2.status != null) {
                    int ordinal = result2.status.ordinal();
                    // Ordinal 0 is the only branch that reads data; with null data it shows the
                    // error view.
                    if (ordinal == 0) {
                        EventItemList eventItemList2 = (EventItemList) result2.data;
                        if (eventItemList2 != null) {
                            // A present list with no events is treated as an error, the same as
                            // missing data.
                            if (allEventList == null || allEventList.isEmpty()) {
                                eventFragment.showErrorView();
                                return;
                            }
                            // An unchanged list only hides the loading view, so no views are
                            // rebound and no analytics are sent again.
                            if (!eventFragment.isEventListChanged(allEventList)) {
                                eventFragment.hideLoadingView();
                                return;
                            }
                            // eventList is refilled in place with every event, and the loading
                            // check under ordinal 2 later reads it.
                            eventFragment.eventList.clear();
                            eventFragment.eventList.addAll(allEventList);
                            List<EventItem> cardEventList = eventItemList2.getCardEventList();
                            // The first card event gets the featured card and any further ones go
                            // to the card list. For example, with three card events the first
                            // fills clCardFirst, the other two go to cardEventListAdapter and the
                            // list is shown; with one card event the list is hidden.
                            if (!cardEventList.isEmpty()) {
                                View view = eventFragment.clCardEventContainer;
                                if (view == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardEventContainer");
                                    throw null;
                                }
                                view.setVisibility(View.VISIBLE);
                                EventItem firstEvent = CollectionUtils.first(cardEventList);
                                View view2 = eventFragment.clCardFirst;
                                if (view2 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                // Each child view is looked up from clCardFirst on every update.
                                // All of them are dereferenced below, so the card layout must
                                // contain every one of these ids.
                                AppCompatImageView previewView = (AppCompatImageView) view2.findViewById(R.id.iv_preview);
                                View view3 = eventFragment.clCardFirst;
                                if (view3 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                AppCompatTextView titleView = (AppCompatTextView) view3.findViewById(R.id.tv_title);
                                View view4 = eventFragment.clCardFirst;
                                if (view4 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                AppCompatTextView durationView = (AppCompatTextView) view4.findViewById(R.id.tv_duration);
                                View view5 = eventFragment.clCardFirst;
                                if (view5 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                View goButton = view5.findViewById(R.id.tv_go_button);
                                View view6 = eventFragment.clCardFirst;
                                if (view6 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                View calendarView = view6.findViewById(R.id.iv_calendar);
                                View view7 = eventFragment.clCardFirst;
                                if (view7 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                View inProgressView = view7.findViewById(R.id.cl_state_in_progress);
                                View view8 = eventFragment.clCardFirst;
                                if (view8 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                View stateEndView = view8.findViewById(R.id.tv_state_end);
                                View view9 = eventFragment.clCardFirst;
                                if (view9 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardFirst");
                                    throw null;
                                }
                                // The card's click handler is rebuilt with the current first
                                // event, so it refers to the event now shown.
                                view9.setOnClickListener(new ClickHandler(7, eventFragment, firstEvent));
                                String name = firstEvent.getName();
                                // A null name is shown as an empty title.
                                if (name == null) {
                                    name = "";
                                }
                                titleView.setText(name);
                                // The duration text comes from the string_dash_string resource,
                                // with the start and end dates as its two arguments.
                                durationView.setText(eventFragment.getString(R.string.string_dash_string, firstEvent.getStartDate(), firstEvent.getEndDate()));
                                // The banner is loaded with Glide only when the preview's context
                                // passes the validity check; otherwise the previous image stays.
                                if (ActivityChecks.isContextValid(previewView.getContext())) {
                                    Glide.with(previewView.getContext()).load(firstEvent.getBanner()).into(previewView);
                                }
                                EventState eventState = firstEvent.getEventState();
                                // Only an in-progress event enables the go button and the calendar
                                // and shows the in-progress state. Ended and not-started events
                                // both disable them and show the end-state view. Any other state
                                // leaves these views as they were.
                                switch (eventState) {
                                    case IN_PROGRESS:
                                        goButton.setEnabled(true);
                                        calendarView.setEnabled(true);
                                        inProgressView.setVisibility(View.VISIBLE);
                                        stateEndView.setVisibility(View.GONE);
                                        break;
                                    case END:
                                    case NOT_START:
                                        goButton.setEnabled(false);
                                        calendarView.setEnabled(false);
                                        inProgressView.setVisibility(View.GONE);
                                        stateEndView.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                                // The featured card is logged with from set to "latest"; the cards
                                // in the list below are logged as "history".
                                AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
                                Bundle bundle = new Bundle();
                                bundle.putString("eventKey", firstEvent.getId());
                                bundle.putString("from", "latest");
                                bundle.putString("type", "card");
                                tracker.logEvent(bundle, "EventPage_Event_onCreate");
                                if (cardEventList.size() > 1) {
                                    // subList is a view backed by cardEventList, so the adapter
                                    // holds items 1 to size-1 of that list.
                                    List<EventItem> listSubList = cardEventList.subList(1, cardEventList.size());
                                    EventListAdapter eventListAdapter = eventFragment.cardEventListAdapter;
                                    if (eventListAdapter == null) {
                                        Kotlin.throwUninitializedPropertyAccessException("cardEventListAdapter");
                                        throw null;
                                    }
                                    Kotlin.checkNotNullParameter(listSubList, "eventItemList");
                                    eventListAdapter.events = listSubList;
                                    eventListAdapter.notifyDataSetChanged();
                                    for (EventItem eventItem : listSubList) {
                                        AnalyticsTracker.Companion tracker2 = AnalyticsTracker.Companion;
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("eventKey", eventItem.getId());
                                        bundle2.putString("from", "history");
                                        bundle2.putString("type", "card");
                                        tracker2.logEvent(bundle2, "EventPage_Event_onCreate");
                                    }
                                    View view10 = eventFragment.rvCardEventList;
                                    if (view10 == null) {
                                        Kotlin.throwUninitializedPropertyAccessException("rvCardEventList");
                                        throw null;
                                    }
                                    view10.setVisibility(View.VISIBLE);
                                } else {
                                    View view11 = eventFragment.rvCardEventList;
                                    if (view11 == null) {
                                        Kotlin.throwUninitializedPropertyAccessException("rvCardEventList");
                                        throw null;
                                    }
                                    view11.setVisibility(View.GONE);
                                }
                            } else {
                                // With no card events, the card container is hidden.
                                View view12 = eventFragment.clCardEventContainer;
                                if (view12 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clCardEventContainer");
                                    throw null;
                                }
                                view12.setVisibility(View.GONE);
                            }
                            List<EventItem> themeEventList = eventItemList2.getThemeEventList();
                            // Theme events are logged with type "puzzle", and all of them are
                            // marked as "history".
                            if (!themeEventList.isEmpty()) {
                                View view13 = eventFragment.clThemeEventContainer;
                                if (view13 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clThemeEventContainer");
                                    throw null;
                                }
                                view13.setVisibility(View.VISIBLE);
                                for (EventItem eventItem2 : themeEventList) {
                                    AnalyticsTracker.Companion tracker3 = AnalyticsTracker.Companion;
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("eventKey", eventItem2.getId());
                                    bundle3.putString("from", "history");
                                    bundle3.putString("type", "puzzle");
                                    tracker3.logEvent(bundle3, "EventPage_Event_onCreate");
                                }
                            } else {
                                View view14 = eventFragment.clThemeEventContainer;
                                if (view14 == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("clThemeEventContainer");
                                    throw null;
                                }
                                view14.setVisibility(View.GONE);
                            }
                            ImageBinding imageBinding = eventFragment.themeEventListAdapter;
                            if (imageBinding == null) {
                                Kotlin.throwUninitializedPropertyAccessException("themeEventListAdapter");
                                throw null;
                            }
                            // The theme adapter receives the list even when it is empty, which
                            // clears rows left from an earlier update while the container is
                            // hidden.
                            imageBinding.items = themeEventList;
                            imageBinding.notifyDataSetChanged();
                            // The loading view is hidden and onEventsShown is called only after
                            // both sections are bound.
                            eventFragment.hideLoadingView();
                            eventFragment.onEventsShown();
                            // Every event in the full list is logged as shown, with its id stored
                            // under the eventName key.
                            for (EventItem eventItem3 : allEventList) {
                                AnalyticsTracker.Companion tracker4 = AnalyticsTracker.Companion;
                                Bundle bundle4 = new Bundle();
                                bundle4.putString("eventName", eventItem3.getId());
                                tracker4.logEvent(bundle4, "EventPage_Event_show");
                            }
                            return;
                        }
                        eventFragment.showErrorView();
                        return;
                    }
                    // Ordinal 1 shows the error view whatever the data holds.
                    if (ordinal == 1) {
                        eventFragment.showErrorView();
                        return;
                    } else {
                        // Ordinal 2 shows the loading view only while no events have been shown
                        // yet, so a reload over existing content keeps that content in place.
                        // Other ordinals do nothing.
                        if (ordinal == 2 && eventFragment.eventList.isEmpty()) {
                            View view15 = eventFragment.loadingView;
                            if (view15 == null) {
                                Kotlin.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                            view15.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            // The same in-place replacement of an id set as branch 3, here for an IdSetHolder
            // target.
            case 6: {
                IdSetHolder idSetHolder = (IdSetHolder) this.target;
                Set holderSet = (Set) obj;
                Kotlin.checkNotNullParameter(idSetHolder, "this$0");
                idSetHolder.idSet.clear();
                Set holderIdSet = idSetHolder.idSet;
                Kotlin.checkNotNullExpressionValue(holderSet, "set");
                holderIdSet.addAll(holderSet);
                return;
            }
            // Pushes the new count into the module adapter and rebinds only position 0; no other
            // rows are refreshed by this update.
            case 7: {
                PaintingFragment paintingFragment = (PaintingFragment) this.target;
                Integer count = (Integer) obj;
                Kotlin.checkNotNullParameter(paintingFragment, "this$0");
                ModuleListAdapter moduleListAdapter = paintingFragment.adapter;
                if (moduleListAdapter == null) {
                    Kotlin.throwUninitializedPropertyAccessException("moduleListAdapter");
                    throw null;
                }
                Kotlin.checkNotNullExpressionValue(count, "count");
                moduleListAdapter.count = count;
                RecyclerView.Adapter moduleListAdapter2 = paintingFragment.adapter;
                if (moduleListAdapter2 == null) {
                    Kotlin.throwUninitializedPropertyAccessException("moduleListAdapter");
                    throw null;
                }
                moduleListAdapter2.notifyItemChanged(0);
                return;
            }
            // On success, loads the sorted gif list into the image player and starts playback from
            // frame 0. On error, hides the player and stops its timer. Other statuses and null
            // results change nothing.
            case 8: {
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                PagedResult gifResult = (PagedResult) obj;
                Kotlin.checkNotNullParameter(libraryFragment, "this$0");
                if (gifResult != null) {
                    LoadState gifStatus = gifResult.status;
                    if (gifStatus != null) {
                        if (gifStatus == LoadState.SUCCESS) {
                            GifInfoList gifInfoList = (GifInfoList) gifResult.data;
                            if (gifInfoList != null) {
                                ImagePlayer imagePlayer = libraryFragment.imagePlayer;
                                if (imagePlayer == null) {
                                    Kotlin.throwUninitializedPropertyAccessException("imagePlayer");
                                    throw null;
                                }
                                List<GifInfo> gifList = gifInfoList.getGifList();
                                // A null gif list keeps the player's previous list; otherwise the
                                // list is stored sorted by GifInfoComparator.
                                if (gifList != null) {
                                    imagePlayer.gifList = gifList;
                                    imagePlayer.gifList = CollectionUtils.sortedWith(new GifInfoComparator<>(), gifList);
                                }
                                // The container is made visible only for a non-empty list, and
                                // this branch never hides it.
                                if (!imagePlayer.gifList.isEmpty()) {
                                    imagePlayer.containerView.setVisibility(View.VISIBLE);
                                }
                                // onThemePrepare goes to whatever listener the player already
                                // held. The fragment's gif listener is attached only at the end,
                                // so on the first successful update it gets none of these calls
                                // unless it was set earlier.
                                for (GifInfo gifInfo : imagePlayer.gifList) {
                                    ImagePlayer.Listener playerListener = imagePlayer.listener;
                                    if (playerListener != null) {
                                        playerListener.onThemePrepare(gifInfo.getReferenceKey(), gifInfo.getParentKey());
                                    }
                                }
                                // Playback restarts at frame 0 on every successful update, and the
                                // click view gets a new FragmentClickListener with id 1.
                                imagePlayer.showFrame(0);
                                imagePlayer.start();
                                FragmentClickListener clickListener = new FragmentClickListener(libraryFragment, 1);
                                imagePlayer.clickView.setOnClickListener(clickListener);
                                ImagePlayer.Listener gifListener = libraryFragment.getGifListener();
                                Kotlin.checkNotNullParameter(gifListener, "listener");
                                imagePlayer.listener = gifListener;
                            }
                        } else if (gifStatus == LoadState.ERROR) {
                            // On error, the player is hidden and its timer is cancelled and then
                            // purged.
                            ImagePlayer imagePlayer2 = libraryFragment.imagePlayer;
                            if (imagePlayer2 == null) {
                                Kotlin.throwUninitializedPropertyAccessException("imagePlayer");
                                throw null;
                            }
                            imagePlayer2.containerView.setVisibility(View.GONE);
                            imagePlayer2.timer.cancel();
                            imagePlayer2.timer.purge();
                        }
                    }
                }
                return;
            }
            // The same in-place id set replacement as branch 3, here for the task list fragment.
            case 9: {
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
                Set taskSet = (Set) obj;
                Kotlin.checkNotNullParameter(paintingTaskListFragment, "this$0");
                paintingTaskListFragment.idSet.clear();
                Set taskIdSet = paintingTaskListFragment.idSet;
                Kotlin.checkNotNullExpressionValue(taskSet, "set");
                taskIdSet.addAll(taskSet);
                return;
            }
            // A loading status calls showLoading(true). Success with a non-empty resource list
            // calls showLoading(false) and submits the list. Every other case, including success
            // with an empty or missing list, only calls showLoading(false) and leaves the
            // adapter's earlier tasks in place.
            case 10: {
                RankingFragment rankingFragment = (RankingFragment) this.target;
                PagedResult rankingResult = (PagedResult) obj;
                Kotlin.checkNotNullParameter(rankingFragment, "this$0");
                if (rankingResult != null) {
                    LoadState rankingStatus = rankingResult.status;
                    if (rankingStatus != null) {
                        RankingTaskList rankingTaskList = (RankingTaskList) rankingResult.data;
                        List<PaintingTaskBrief> resources;
                        if (rankingTaskList != null) {
                            resources = rankingTaskList.getResources();
                        } else {
                            resources = null;
                        }
                        if (rankingStatus == LoadState.LOADING) {
                            rankingFragment.showLoading(true);
                        } else if (rankingStatus == LoadState.SUCCESS && resources != null && !resources.isEmpty()) {
                            rankingFragment.showLoading(false);
                            PagingAdapterBase rankingContentAdapter = rankingFragment.rankingContentAdapter;
                            if (rankingContentAdapter == null) {
                                Kotlin.throwUninitializedPropertyAccessException("rankingContentAdapter");
                                throw null;
                            }
                            rankingContentAdapter.submitTasks(resources);
                        } else {
                            rankingFragment.showLoading(false);
                        }
                    }
                }
                return;
            }
            case 11: {
                // Ignores the delivered value: any update resets initialized to false.
                UnlimitedHintsPromotionDialog promotionDialog = (UnlimitedHintsPromotionDialog) this.target;
                Kotlin.checkNotNullParameter(promotionDialog, "this$0");
                promotionDialog.initialized = false;
                return;
            }
            // Every id outside 0 to 11 lands here and needs a PagingAdapterBase target. The new
            // LoadState is passed to the adapter's item click listener, and nothing happens when
            // no listener is set.
            default:
                PagingAdapterBase pagingAdapterBase = (PagingAdapterBase) this.target;
                LoadState loadState3 = (LoadState) obj;
                Kotlin.checkNotNullParameter(pagingAdapterBase, "this$0");
                PagingAdapterBase.ItemClickListener listener = pagingAdapterBase.getItemClickListener();
                if (listener != null) {
                    Kotlin.checkNotNullExpressionValue(loadState3, "status");
                    listener.onItemClick(loadState3);
                    return;
                }
                return;
        }
    }
}
