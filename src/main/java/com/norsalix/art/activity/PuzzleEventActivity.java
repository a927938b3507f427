/*
 * Shows one puzzle event, found by the id in the launching intent. The screen has up to six
 * painting tasks, a poster task, and six lock and piece image slots whose visibility follows how
 * many tasks are finished. onCreate observes the event's LiveData. On a successful emission it
 * reads PuzzleEventInfo, binds every view, loads the event's artwork and calls bindTasks.
 * bindTasks records finished tasks, takes the last brief as currentBrief and then runs
 * refreshPuzzleState and updateColorButton. A tap on a brief goes through onTaskClick, which opens
 * the task, shows its detail dialog or loads an unlock ad, depending on the brief's status, the
 * unlock records and the purchase state. Until eventInfo is set, the refresh and bind methods
 * return without touching any view.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.AdSlot;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.AdSlots;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.TaskStateViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DebugFlags;
import com.ixvonix.lib.ToastUtil;
import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.PreviewLoader;
import com.ixvonix.lib.ProcessingPreviewLoader;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.TaskUpdateObserver;
import com.ixvonix.lib.UnlockTaskObserver;
import com.ixvonix.lib.UnlockTaskCallback;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.UnlockViewModel;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.EventLoadTask;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.UnlockConfig;
import com.ixvonix.lib.BundleUtils;
import kotlin.Unit;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PuzzleEventActivity extends BaseActivity {

    /**
     * Task ids that openTask and the Done branch of onTaskClick will not act on; a tapped id found
     * here is only logged. The set keeps insertion order and holds each id at most once.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    /**
     * Stays null until a successful event emission finds the event through
     * PuzzleEventInfo.Companion.getEvent. Every method here that reads it returns or does nothing
     * while it is null.
     */
    @Nullable
    public PuzzleEventInfo eventInfo;
    /**
     * Assigned in onCreate from a ViewModelProvider built with EventListViewModelFactory, with
     * this activity as owner.
     */
    public EventListViewModel eventListViewModel;
    /**
     * An id found here lets onTaskClick open a locked task without another unlock. The match
     * compares UnlockTaskInfo.taskId with the brief's id. The list starts empty.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    /**
     * Checked for initialization before each purchase check, although the check itself,
     * RemoveAdsViewModel.isPurchased, is static and takes this activity as its Context.
     */
    public RemoveAdsViewModel billingViewModel;
    public UnlockViewModel unlockViewModel;
    /**
     * The poster task. bindTasks sets it to the last brief of the list, and it decides the poster
     * preview, the color button state and the direct open in onTaskClick.
     */
    @Nullable
    public PaintingTaskBrief currentBrief;
    /**
     * Ad slot loaded to unlock a task in onTaskClick. Its resumed flag follows onResume and
     * onPause, and it is released in onDestroy.
     */
    @NotNull
    public AdSlot loadController = AdSlots.INSTANCE.getUnlockAd();

    /**
     * This and the view fields below are looked up by id inside the successful-load callback set
     * up in onCreate, so they stay null until the event data arrives.
     */
    public ConstraintLayout posterRootLayout;
    public AppCompatImageView bannerView;
    public AppCompatImageView titleView;
    public AppCompatImageView descriptionView;
    public ConstraintLayout tasksLayout;
    public PuzzleEventTaskView taskView1;
    public PuzzleEventTaskView taskView2;
    public PuzzleEventTaskView taskView3;
    public PuzzleEventTaskView taskView4;
    public PuzzleEventTaskView taskView5;
    public PuzzleEventTaskView taskView6;
    public ConstraintLayout posterLayout;
    public AppCompatImageView posterBorderView;
    public AppCompatImageView lockView1;
    public AppCompatImageView lockView2;
    public AppCompatImageView lockView3;
    public AppCompatImageView lockView4;
    public AppCompatImageView lockView5;
    public AppCompatImageView lockView6;
    public AppCompatImageView puzzleImage1;
    public AppCompatImageView puzzleImage2;
    public AppCompatImageView puzzleImage3;
    public AppCompatImageView puzzleImage4;
    public AppCompatImageView puzzleImage5;
    public AppCompatImageView puzzleImage6;
    public AppCompatImageView postPreviewView;
    public AppCompatImageView colorButtonView;
    public AppCompatImageView closeView;
    public View loadingView;
    /**
     * Start index for the loops over the six lock and piece slots.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * One listener instance shared by all six task views, attached in bindTasks.
     */
    @NotNull
    public final ClickDispatcher2 taskClickListener = new ClickDispatcher2(this, 14);

    /**
     * Maps slot index 0 to 5 onto lockView1 to lockView6, and any other index returns null, which
     * callers skip. When a field is still null it calls
     * Intrinsics.throwUninitializedPropertyAccessException with the view's name; for example,
     * index 2 reports ivLock3.
     */
    public final AppCompatImageView getLockView(int index) {
        switch (index) {
            case 0: {
                AppCompatImageView view = lockView1;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock1");
                }

                return view;
            }

            case 1: {
                AppCompatImageView view = lockView2;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock2");
                }

                return view;
            }

            case 2: {
                AppCompatImageView view = lockView3;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock3");
                }

                return view;
            }

            case 3: {
                AppCompatImageView view = lockView4;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock4");
                }

                return view;
            }

            case 4: {
                AppCompatImageView view = lockView5;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock5");
                }

                return view;
            }

            case 5: {
                AppCompatImageView view = lockView6;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLock6");
                }

                return view;
            }

            default:
                return null;
        }
    }

    /**
     * Same mapping as getLockView, applied to the puzzle piece images: 0 to 5 give puzzleImage1 to
     * puzzleImage6, and any other index gives null.
     */
    public final AppCompatImageView getPuzzleView(int index) {
        switch (index) {
            case 0: {
                AppCompatImageView view = puzzleImage1;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle1");
                }

                return view;
            }

            case 1: {
                AppCompatImageView view = puzzleImage2;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle2");
                }

                return view;
            }

            case 2: {
                AppCompatImageView view = puzzleImage3;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle3");
                }

                return view;
            }

            case 3: {
                AppCompatImageView view = puzzleImage4;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle4");
                }

                return view;
            }

            case 4: {
                AppCompatImageView view = puzzleImage5;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle5");
                }

                return view;
            }

            case 5: {
                AppCompatImageView view = puzzleImage6;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle6");
                }

                return view;
            }

            default:
                return null;
        }
    }

    /**
     * Opens a task unless its id is in processingTaskIds. With DebugFlags off it starts
     * PaintingTaskActivity through the wrapper below; with it on it goes through TaskNavigator.
     * Both paths tag the source as puzzle_event.
     */
    public final void openTask(PaintingTaskBrief brief) {
        String taskId = brief.getId();
        if (this.processingTaskIds.contains(taskId)) {
            LogUtil.logConcat("Task ", taskId, " is in processing.", "PuzzleEventActivity");
        } else {
            if (!DebugFlags.isEnabled()) {
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this,
                        PaintingTaskActivity.createIntent(this, brief, "puzzle_event"));
            } else {
                TaskNavigator.openTask(this, taskId, "puzzle_event");
            }
        }
    }

    /**
     * Opens the poster task. While some event task is unfinished, only a purchaser gets through,
     * and anyone else returns silently with nothing logged. onTaskClick runs before the event id
     * check, so a null id still opens the task but skips the analytics event.
     */
    public final void onPosterClick() {
        PaintingTaskBrief posterBrief = currentBrief;
        if (posterBrief != null) {
            PuzzleEventInfo eventInfo = this.eventInfo;
            if (eventInfo != null) {
                if (!eventInfo.isFinishedAllTasks()) {
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    }

                    if (!RemoveAdsViewModel.isPurchased((Context) this)) {
                        return;
                    }
                }

                this.onTaskClick(posterBrief);
                String eventKey = eventInfo.getId();
                if (eventKey == null) {
                    return;
                } else {
                    Analytics.reporter.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m(
                            "eventKey", eventKey, "button", "color"), "PuzzleEvent_GiftPoster_onClick");
                }
            }
        }

    }

    /**
     * Chooses what a tap on a brief does. A Done task shows its detail dialog. Any other status
     * opens directly when unlocking is off, when the id is in unlockTasks, for the poster task, in
     * debug mode, or as the one free unlock. Otherwise a non-purchaser must load an unlock ad. The
     * click is logged whenever eventInfo is set, whichever branch ran.
     */
    public final void onTaskClick(PaintingTaskBrief brief) {
        PuzzleEventInfo event = eventInfo;
        if (event != null) {
            if (brief.getExecuteStatus() == ExecuteStatus.Done) {
                String taskId = brief.getId();
                if (this.processingTaskIds.contains(taskId)) {
                    LogUtil.logConcat("Task ", taskId, " is in processing.", "PuzzleEventActivity");
                } else {
                    // The dialog is made non-cancelable and is shown under the tag
                    // task_detail_dialog.
                    TaskDetailDialogFragment fragment = TaskDetailDialogFragment.Factory.newInstance(taskId, brief, 2);
                    fragment.setCancelable(false);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    fragment.show(fragmentManager, "task_detail_dialog");
                }
            } else {
                // With unlocking switched off, every non-Done task opens directly, without
                // touching the free-unlock flag or the ad slot.
                if (UnlockConfig.enabled) {
                    boolean alreadyUnlocked = false;
                    // Linear scan that stops at the first unlock record whose taskId equals the
                    // brief's id.
                    for (UnlockTaskInfo unlockTask : this.unlockTasks) {
                        if (Intrinsics.areEqual(unlockTask.taskId, brief.getId())) {
                            alreadyUnlocked = true;
                            break;
                        }
                    }

                    if (alreadyUnlocked) {
                        this.openTask(brief);
                    } else {
                        String taskId = brief.getId();
                        PaintingTaskBrief posterBrief = currentBrief;
                        // When currentBrief is null its id counts as null, so then only a brief
                        // with a null id would match the poster.
                        if (Intrinsics.areEqual(taskId, posterBrief != null ? posterBrief.getId() : null)
                                || EventItem.Companion.getDebuggingAllPuzzleEvent()) {
                            this.openTask(brief);
                        } else {
                            // The first locked task a user opens is free, because this flag is
                            // false until recordUnlockFirstPic runs. Example: with the flag false,
                            // tapping a locked task records the flag and opens the task. The next
                            // locked task finds the flag true and, without a purchase, needs the
                            // ad.
                            boolean unlockFirstPic = event.getPuzzleEventSaveInfo().getUnlockFirstPic();
                            if (!unlockFirstPic) {
                                event.recordUnlockFirstPic();
                                this.openTask(brief);
                            } else {
                                if (billingViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                }

                                if (!RemoveAdsViewModel.isPurchased((Context) this)) {
                                    View loading = loadingView;
                                    if (loading == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    }

                                    // The loading view is shown before the ad load starts.
                                    // UnlockTaskCallback is given this activity and the tapped
                                    // brief.
                                    loading.setVisibility(View.VISIBLE);
                                    this.loadController.load(this, new UnlockTaskCallback(this, brief));
                                } else {
                                    event.recordUnlockFirstPic();
                                    this.openTask(brief);
                                }
                            }
                        }
                    }
                } else {
                    this.openTask(brief);
                }
            }

            // Logged for every brief while eventInfo is set, including taps refused because the
            // task was in processingTaskIds.
            Analytics.reporter.logEvent(BundleUtils.bundleOf("from", "puzzle_event"), "Image_onClick");
            Analytics.AnalyticsLogger.countItemClick(brief.getId());
        }
    }

    /**
     * Clears the current image first so the old picture does not stay in place. Then it queues a
     * PreviewLoader with View.post, so the load runs later on the UI thread.
     */
    public final void showPostPreview(int taskType, String previewUrl) {
        AppCompatImageView postPreview = postPreviewView;
        if (postPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
        }
        postPreview.setImageResource(0);
        postPreview.post(new PreviewLoader(postPreview, taskType, previewUrl, 0));
    }

    /**
     * Enables the color button when every task is finished and the poster task is not Done;
     * otherwise only a purchaser gets it enabled. Example: all tasks finished, poster Done and no
     * purchase gives false, so the button is disabled and draws getPuzzleColorButtonUnable. A null
     * image url leaves the current background.
     */
    public final void updateColorButton() {
        PuzzleEventInfo event = eventInfo;
        if (event == null) {
            return;
        }

        boolean enabled;
        // A null currentBrief yields null here, which differs from Done, so a missing poster
        // counts as not Done.
        if (event.isFinishedAllTasks()
                && (currentBrief != null ? currentBrief.getExecuteStatus() : null) != ExecuteStatus.Done) {
            enabled = true;
        } else {
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            }
            enabled = RemoveAdsViewModel.isPurchased(this);
        }
        View colorButton = colorButtonView;
        if (colorButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
        }

        colorButton.setEnabled(enabled);
        String url = enabled ? event.getPuzzleColorButton() : event.getPuzzleColorButtonUnable();
        if (url != null) {
            AppCompatImageView colorButtonImage = colorButtonView;
            if (colorButtonImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
            }
            ImageLoader.loadBackground(colorButtonImage, url);
        }
    }

    /**
     * Sets lock and piece visibility for the six slots, then the poster preview. Every slot is
     * open when all tasks are finished or the user has purchased. Otherwise the first N slots show
     * their piece and the rest show their lock, where N is the size of the saved finished-task
     * set.
     */
    public final void refreshPuzzleState() {
        PuzzleEventInfo event = eventInfo;
        if (event == null) {
            return;
        }

        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
        }
        // Example: no purchase and 2 finished ids give N = 2. Slots 0 and 1 hide the lock and show
        // the piece; slots 2 to 5 show the lock and drop the piece.
        int unlockedCount = RemoveAdsViewModel.isPurchased(this)
                ? event.getResList().size()
                : event.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size();
        boolean allUnlocked;
        if (!event.isFinishedAllTasks()) {
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            }
            allUnlocked = RemoveAdsViewModel.isPurchased(this);
        } else {
            allUnlocked = true;
        }
        // Locks become INVISIBLE and keep their layout space, while pieces become GONE.
        if (allUnlocked) {
            for (int index = INITIAL_INDEX; index < 6; index++) {
                View lockView = getLockView(index);
                if (lockView != null) {
                    lockView.setVisibility(View.INVISIBLE);
                }
                View puzzleView = getPuzzleView(index);
                if (puzzleView != null) {
                    puzzleView.setVisibility(View.GONE);
                }
            }
        } else {
            for (int index = INITIAL_INDEX; index < 6; index++) {
                if (index < unlockedCount) {
                    View lockView = getLockView(index);
                    if (lockView != null) {
                        lockView.setVisibility(View.INVISIBLE);
                    }
                    View puzzleView = getPuzzleView(index);
                    if (puzzleView != null) {
                        puzzleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View lockView = getLockView(index);
                    if (lockView != null) {
                        lockView.setVisibility(View.VISIBLE);
                    }
                    View puzzleView = getPuzzleView(index);
                    if (puzzleView != null) {
                        puzzleView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The poster preview needs the poster task. Without it the slots are still updated and the
        // preview is left as it was.
        PaintingTaskBrief markerTask = currentBrief;
        if (markerTask == null) {
            return;
        }

        // Until every task is finished the poster shows its plain preview; after that the poster
        // task's status picks the image.
        if (event.isFinishedAllTasks()) {
            switch (markerTask.getExecuteStatus()) {
                case None: {
                    String preview = markerTask.getPreview(false, false);
                    showPostPreview(markerTask.getTaskType(), preview);
                    return;
                }
                // A local preview file is drawn with ProcessingPreviewLoader, and
                // showProcessingText is always true in this case. Without the file it falls back
                // to the plain preview.
                case Processing: {
                    String taskId = markerTask.getId();
                    String previewPath = PaintingTask.Companion.getPreviewPath((Context) this, taskId);
                    if (FileUtils.exists(previewPath)) {
                        boolean showProcessingText = markerTask.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = markerTask.getTaskType();
                        AppCompatImageView postPreview = postPreviewView;
                        if (postPreview == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                        }

                        postPreview.setImageResource(0);
                        postPreview.post(new ProcessingPreviewLoader(postPreview, taskType, previewPath, showProcessingText, 0));
                    } else {
                        String preview = markerTask.getPreview(false, false);
                        showPostPreview(markerTask.getTaskType(), preview);
                    }
                    return;
                }
                // Prefers the finished preview and falls back to the plain one when that is null.
                case Done: {
                    String previewFinish = markerTask.getPreviewFinish();
                    if (previewFinish == null) {
                        previewFinish = markerTask.getPreview(false, false);
                    }
                    showPostPreview(markerTask.getTaskType(), previewFinish);
                    return;
                }
                // Any other status leaves the poster image unchanged.
                default:
                    break;
            }
        } else {
            String preview = markerTask.getPreview(false, false);
            showPostPreview(markerTask.getTaskType(), preview);
        }
    }

    /**
     * Binds the event's task briefs; a null list or a null eventInfo changes nothing. The order
     * matters. Finished tasks are recorded before refreshPuzzleState reads the finished set, and
     * currentBrief is set before both refresh calls read it.
     */
    public final void bindTasks(List<PaintingTaskBrief> briefs) {
        PuzzleEventInfo event = eventInfo;
        if (event == null) {
            return;
        }

        if (briefs != null) {
            int index = 0;
            for (PaintingTaskBrief brief : briefs) {
                // A negative counter means it wrapped past Integer.MAX_VALUE, and
                // CollectionsKt.throwIndexOverflow is called then.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Track completed tasks
                boolean completed = brief.getExecuteStatus() == ExecuteStatus.Done;
                // Records a Done task once in the saved finished set. The poster task is left out,
                // so it does not add to the count of open slots in refreshPuzzleState.
                if (completed && !Intrinsics.areEqual(brief.getId(), event.getPosterId())) {
                    String briefId = brief.getId();
                    if (!event.getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains(briefId)) {
                        event.recordTaskDone(brief.getId());
                    }
                }

                // Update corresponding task view
                PuzzleEventTaskView taskView;
                // The counter advances before the switch. Briefs past the sixth hit default and
                // continue: they were already checked for completion above but get no view.
                switch (index++) {
                    case 0:
                        taskView = taskView1;
                        if (taskView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                        }
                        break;
                    case 1:
                        taskView = taskView2;
                        if (taskView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                        }
                        break;
                    case 2:
                        taskView = taskView3;
                        if (taskView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                        }
                        break;
                    case 3:
                        taskView = taskView4;
                        if (taskView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                        }
                        break;
                    case 4:
                        taskView = taskView5;
                        if (taskView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                        }
                        break;
                    case 5:
                        taskView = taskView6;
                        if (taskView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                        }
                        break;
                    default:
                        continue;
                }

                if (taskView != null) {
                    PuzzleEventTaskView view = taskView;
                    view.setTask(brief);
                    view.setPuzzleEvent(event);
                    view.setOnClickListener(taskClickListener);
                }
            }
        }
        // Store the ids of the tasks
        if (briefs != null) {
            // The ids of all briefs, in list order and including any beyond six, are stored on the
            // event. collectionSizeOrDefault only presizes the list.
            ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(briefs, 10));
            for (PaintingTaskBrief brief : briefs) {
                list.add(brief.getId());
            }
            event.updateTaskIdList(list);
        }

        // Update the current task and puzzle status
        if (briefs != null) {
            // The last brief becomes the poster task. An empty list keeps any earlier currentBrief
            // and skips both refreshes.
            PaintingTaskBrief currentBrief = CollectionUtils.lastOrNull(briefs);
            if (currentBrief != null) {
                this.currentBrief = currentBrief;
                refreshPuzzleState();
                updateColorButton();
            }
        }

        // Update the background of the task area
        if (briefs != null) {
            // The first brief's task type picks the tasks-area background: 0 uses the square image
            // and 1 the wallpaper image. Any other type, or a null url, leaves the background
            // unchanged.
            PaintingTaskBrief firstBrief = CollectionUtils.firstOrNull(briefs);
            if (firstBrief != null) {
                PaintingTaskBrief brief = firstBrief;
                int taskType = brief.getTaskType();
                String backgroundUrl = null;
                switch (taskType) {
                    case 0:
                        backgroundUrl = event.getPuzzleBgAreaSquare();
                        break;
                    case 1:
                        backgroundUrl = event.getPuzzleBgAreaWallpaper();
                        break;
                }

                if (backgroundUrl != null) {
                    ConstraintLayout currentTasksLayout = tasksLayout;
                    if (currentTasksLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                    }

                    ImageLoader.loadBackground(currentTasksLayout, backgroundUrl);
                }
            }
        }
    }

    /**
     * Finishes at once when the intent has no id extra. Otherwise it creates the view models and
     * observes the event LiveData. All view lookups, artwork loading and task binding happen in
     * ResourceHandler when an emission arrives.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_puzzle_event);
        Intent intent = this.getIntent();
        String eventId = intent != null ? intent.getStringExtra("id") : null;
        if (eventId == null) {
            this.finish();
        } else {
            Application application = this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            EventListViewModelFactory factory = new EventListViewModelFactory(application);
            eventListViewModel = new ViewModelProvider(this, factory).get(EventListViewModel.class);
            // The billing model is obtained with the default factory, unlike the event list model
            // above.
            billingViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);
            if (eventListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
            }

            LiveData eventData = EventRepository.instance.loadEvent(eventId);
            // The callback reads the id through this local, both for the failure path and for
            // getEvent.
            String eventKey = eventId;

            // Local Function1 that runs for each event emission and branches only on the status
            // ordinal of the PagedResult.
            final class ResourceHandler extends ComposeLambdaBase implements Function1 {

                ResourceHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object resource) {
                    // Ordinal 0 runs the success path. Ordinal 1 shows the fetch-failed toast,
                    // cancels this event's entry in EventRepository.loadTasks if there is one, and
                    // finishes. Any other ordinal does nothing and leaves the activity waiting for
                    // the next emission.
                    int ordinal = ((PagedResult) resource).status.ordinal();
                    List noTasks = null;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ToastUtil.Companion
                                    .makeText(PuzzleEventActivity.this, R.string.toast_message_failed_to_fetch_picture, 1)
                                    .show();
                            if (eventListViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                            }

                            EventLoadTask loadTask = (EventLoadTask) EventRepository.loadTasks.get(eventKey);
                            if (loadTask != null) {
                                loadTask.cancel(true);
                            }
                            finish();
                        }
                    } else {
                        // The event is read by key from PuzzleEventInfo rather than from the
                        // emitted value, and a null result finishes the activity.
                        eventInfo = PuzzleEventInfo.Companion.getEvent(eventKey);
                        if (eventInfo == null) {
                            finish();
                        } else {
                            // The show event is logged only when the launcher passed extra_from.
                            String fromField = getIntent().getStringExtra("extra_from");
                            if (fromField != null) {
                                Analytics.reporter.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m(
                                        "eventKey", eventKey, "from", fromField), "PuzzleEvent_show");
                            }

                            PuzzleEventInfo event = eventInfo;
                            if (event != null) {
                                event.recordShownGuideDialog();

                                // Each lookup is checked for null and cast to the layout's view
                                // type, so a missing id or a different view type fails at this
                                // point.
                                View clContainer = findViewById(R.id.cl_container);
                                Intrinsics.checkNotNullExpressionValue(clContainer, "findViewById(R.id.cl_container)");
                                posterRootLayout = (ConstraintLayout) clContainer;

                                View ivBanner = findViewById(R.id.iv_banner);
                                Intrinsics.checkNotNullExpressionValue(ivBanner, "findViewById(R.id.iv_banner)");
                                bannerView = (AppCompatImageView) ivBanner;

                                View ivTitle = findViewById(R.id.iv_title);
                                Intrinsics.checkNotNullExpressionValue(ivTitle, "findViewById(R.id.iv_title)");
                                titleView = (AppCompatImageView) ivTitle;

                                View ivDescription = findViewById(R.id.iv_description);
                                Intrinsics.checkNotNullExpressionValue(ivDescription, "findViewById(R.id.iv_description)");
                                descriptionView = (AppCompatImageView) ivDescription;

                                View clTasks = findViewById(R.id.cl_tasks);
                                Intrinsics.checkNotNullExpressionValue(clTasks, "findViewById(R.id.cl_tasks)");
                                tasksLayout = (ConstraintLayout) clTasks;

                                View pt1 = findViewById(R.id.puzzle_event_task_1);
                                Intrinsics.checkNotNullExpressionValue(pt1, "findViewById(R.id.puzzle_event_task_1)");
                                taskView1 = (PuzzleEventTaskView) pt1;
                                View pt2 = findViewById(R.id.puzzle_event_task_2);
                                Intrinsics.checkNotNullExpressionValue(pt2, "findViewById(R.id.puzzle_event_task_2)");
                                taskView2 = (PuzzleEventTaskView) pt2;
                                View pt3 = findViewById(R.id.puzzle_event_task_3);
                                Intrinsics.checkNotNullExpressionValue(pt3, "findViewById(R.id.puzzle_event_task_3)");
                                taskView3 = (PuzzleEventTaskView) pt3;
                                View pt4 = findViewById(R.id.puzzle_event_task_4);
                                Intrinsics.checkNotNullExpressionValue(pt4, "findViewById(R.id.puzzle_event_task_4)");
                                taskView4 = (PuzzleEventTaskView) pt4;
                                View pt5 = findViewById(R.id.puzzle_event_task_5);
                                Intrinsics.checkNotNullExpressionValue(pt5, "findViewById(R.id.puzzle_event_task_5)");
                                taskView5 = (PuzzleEventTaskView) pt5;
                                View pt6 = findViewById(R.id.puzzle_event_task_6);
                                Intrinsics.checkNotNullExpressionValue(pt6, "findViewById(R.id.puzzle_event_task_6)");
                                taskView6 = (PuzzleEventTaskView) pt6;

                                // poster layout and puzzle images
                                View clPoster = findViewById(R.id.cl_poster);
                                Intrinsics.checkNotNullExpressionValue(clPoster, "findViewById(R.id.cl_poster)");
                                posterLayout = (ConstraintLayout) clPoster;
                                View ivPosterBorder = findViewById(R.id.iv_poster_border);
                                Intrinsics.checkNotNullExpressionValue(ivPosterBorder, "findViewById(R.id.iv_poster_border)");
                                posterBorderView = (AppCompatImageView) ivPosterBorder;

                                View ivLock1 = findViewById(R.id.iv_lock_1);
                                Intrinsics.checkNotNullExpressionValue(ivLock1, "findViewById(R.id.iv_lock_1)");
                                lockView1 = (AppCompatImageView) ivLock1;
                                View ivLock2 = findViewById(R.id.iv_lock_2);
                                Intrinsics.checkNotNullExpressionValue(ivLock2, "findViewById(R.id.iv_lock_2)");
                                lockView2 = (AppCompatImageView) ivLock2;
                                View ivLock3 = findViewById(R.id.iv_lock_3);
                                Intrinsics.checkNotNullExpressionValue(ivLock3, "findViewById(R.id.iv_lock_3)");
                                lockView3 = (AppCompatImageView) ivLock3;

                                View ivLock4 = findViewById(R.id.iv_lock_4);
                                Intrinsics.checkNotNullExpressionValue(ivLock4, "findViewById(R.id.iv_lock_4)");
                                lockView4 = (AppCompatImageView) ivLock4;
                                View ivLock5 = findViewById(R.id.iv_lock_5);
                                Intrinsics.checkNotNullExpressionValue(ivLock5, "findViewById(R.id.iv_lock_5)");
                                lockView5 = (AppCompatImageView) ivLock5;
                                View ivLock6 = findViewById(R.id.iv_lock_6);
                                Intrinsics.checkNotNullExpressionValue(ivLock6, "findViewById(R.id.iv_lock_6)");
                                lockView6 = (AppCompatImageView) ivLock6;
                                View ivPuzzle1 = findViewById(R.id.iv_puzzle_1);
                                Intrinsics.checkNotNullExpressionValue(ivPuzzle1, "findViewById(R.id.iv_puzzle_1)");
                                puzzleImage1 = (AppCompatImageView) ivPuzzle1;
                                View ivPuzzle2 = findViewById(R.id.iv_puzzle_2);
                                Intrinsics.checkNotNullExpressionValue(ivPuzzle2, "findViewById(R.id.iv_puzzle_2)");
                                puzzleImage2 = (AppCompatImageView) ivPuzzle2;
                                View ivPuzzle3 = findViewById(R.id.iv_puzzle_3);
                                Intrinsics.checkNotNullExpressionValue(ivPuzzle3, "findViewById(R.id.iv_puzzle_3)");
                                puzzleImage3 = (AppCompatImageView) ivPuzzle3;
                                View ivPuzzle4 = findViewById(R.id.iv_puzzle_4);
                                Intrinsics.checkNotNullExpressionValue(ivPuzzle4, "findViewById(R.id.iv_puzzle_4)");
                                puzzleImage4 = (AppCompatImageView) ivPuzzle4;
                                View ivPuzzle5 = findViewById(R.id.iv_puzzle_5);
                                Intrinsics.checkNotNullExpressionValue(ivPuzzle5, "findViewById(R.id.iv_puzzle_5)");
                                puzzleImage5 = (AppCompatImageView) ivPuzzle5;
                                View ivPuzzle6 = findViewById(R.id.iv_puzzle_6);
                                Intrinsics.checkNotNullExpressionValue(ivPuzzle6, "findViewById(R.id.iv_puzzle_6)");
                                puzzleImage6 = (AppCompatImageView) ivPuzzle6;
                                View ivPostPreview = findViewById(R.id.iv_post_preview);
                                Intrinsics.checkNotNullExpressionValue(ivPostPreview, "findViewById(R.id.iv_post_preview)");
                                postPreviewView = (AppCompatImageView) ivPostPreview;
                                View ivButton = findViewById(R.id.iv_button);
                                Intrinsics.checkNotNullExpressionValue(ivButton, "findViewById(R.id.iv_button)");
                                colorButtonView = (AppCompatImageView) ivButton;
                                View ivClose = findViewById(R.id.iv_close);
                                Intrinsics.checkNotNullExpressionValue(ivClose, "findViewById(R.id.iv_close)");
                                closeView = (AppCompatImageView) ivClose;
                                View loading = findViewById(R.id.loading);
                                Intrinsics.checkNotNullExpressionValue(loading, "findViewById(R.id.loading)");
                                PuzzleEventActivity.this.loadingView = loading;

                                // Each artwork url is optional, and a null url leaves that view as
                                // the layout drew it.
                                String it = event.getPuzzleBg();
                                if (it != null) {
                                    ConstraintLayout posterRootLayout_field = posterRootLayout;
                                    if (posterRootLayout_field != null) {
                                        ImageLoader.loadBackground(posterRootLayout_field, it);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                    }
                                }

                                it = event.getPuzzleTopBg();
                                if (it != null) {
                                    AppCompatImageView bannerView_field = bannerView;
                                    if (bannerView_field != null) {
                                        ImageLoader.loadImage(bannerView_field, it, null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
                                    }
                                }

                                it = event.getPuzzleImgTitleDate();
                                if (it != null) {
                                    AppCompatImageView titleView_field = titleView;
                                    if (titleView_field != null) {
                                        ImageLoader.loadImage(titleView_field, it, null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivTitle");
                                    }
                                }

                                it = event.getPuzzleImgDesc();
                                if (it != null) {
                                    AppCompatImageView descriptionView_ = descriptionView;
                                    if (descriptionView_ != null) {
                                        ImageLoader.loadImage(descriptionView_, it, null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivDescription");
                                    }
                                }

                                it = event.getPuzzleBgArea();
                                if (it != null) {
                                    ConstraintLayout posterLayoutView = posterLayout;
                                    if (posterLayoutView != null) {
                                        ImageLoader.loadBackground(posterLayoutView, it);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("clPoster");
                                    }
                                }

                                it = event.getPuzzleImgBorderOverall();
                                if (it != null) {
                                    AppCompatImageView posterBorder = posterBorderView;
                                    if (posterBorder != null) {
                                        ImageLoader.loadImage(posterBorder, it, null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivPosterBorder");
                                    }
                                }

                                // Runs indices 0 to 6. Mask urls cover 0 to 5 and are drawn on the
                                // lock views; unlock urls cover 0 to 4 and are drawn on the piece
                                // views. Index 6 matches neither switch and loads nothing.
                                for (int index = 0; index < 7; index++) {
                                    String maskUrl;
                                    switch (index) {
                                        case 0:
                                            maskUrl = event.getPuzzleMaskLeft1();
                                            break;
                                        case 1:
                                            maskUrl = event.getPuzzleMaskRight1();
                                            break;
                                        case 2:
                                            maskUrl = event.getPuzzleMaskLeft2();
                                            break;
                                        case 3:
                                            maskUrl = event.getPuzzleMaskRight2();
                                            break;
                                        case 4:
                                            maskUrl = event.getPuzzleMaskLeft3();
                                            break;
                                        case 5:
                                            maskUrl = event.getPuzzleMaskRight3();
                                            break;
                                        default:
                                            maskUrl = null;
                                            break;
                                    }

                                    if (maskUrl != null) {
                                        AppCompatImageView maskView = getLockView(index);
                                        if (maskView != null) {
                                            ImageLoader.loadImage(maskView, maskUrl, null);
                                        }
                                    }

                                    switch (index) {
                                        case 0:
                                            it = event.getPuzzleUnlockLeft1();
                                            break;
                                        case 1:
                                            it = event.getPuzzleUnlockRight1();
                                            break;
                                        case 2:
                                            it = event.getPuzzleUnlockLeft2();
                                            break;
                                        case 3:
                                            it = event.getPuzzleUnlockRight2();
                                            break;
                                        case 4:
                                            it = event.getPuzzleUnlockLeft3();
                                            break;
                                        default:
                                            it = null;
                                            break;
                                    }

                                    if (it != null) {
                                        AppCompatImageView puzzleView = getPuzzleView(index);
                                        if (puzzleView != null) {
                                            ImageLoader.loadImage(puzzleView, it, null);
                                        }
                                    }
                                }

                                PuzzleEventInfo eventInfo_ = eventInfo;
                                // bindTasks runs only after every view above is assigned. It
                                // writes to the task views, and the refresh methods it calls read
                                // the lock, piece, preview and button views.
                                bindTasks(eventInfo_ != null ? eventInfo_.getResList() : null);

                                // Clicks on close, the color button and the poster preview go to
                                // listener classes that are given this activity.
                                closeView.setOnClickListener(new MonthlyPlanClickListener(PuzzleEventActivity.this, 15));
                                colorButtonView.setOnClickListener(new ClickDispatcher(PuzzleEventActivity.this, 19));
                                postPreviewView.setOnClickListener(new ClickDispatcher4(PuzzleEventActivity.this, 15));

                                // Task state changes and unlock results are observed with this
                                // activity as lifecycle owner, so LiveData stops delivering once
                                // it is destroyed. CallbackObserver hands each value to the
                                // matching observer class.
                                LiveData taskUpdates = (new ViewModelProvider(PuzzleEventActivity.this)).get(TaskStateViewModel.class).getState();
                                TaskUpdateObserver taskUpdateObserver = new TaskUpdateObserver(PuzzleEventActivity.this);
                                taskUpdates.observe(PuzzleEventActivity.this, new CallbackObserver(taskUpdateObserver));
                                unlockViewModel = (new ViewModelProvider(PuzzleEventActivity.this)).get(UnlockViewModel.class);
                                LiveData unlockData = unlockViewModel.getLiveData();
                                UnlockTaskObserver unlockTaskObserver = new UnlockTaskObserver(PuzzleEventActivity.this);
                                unlockData.observe(PuzzleEventActivity.this, new CallbackObserver(unlockTaskObserver));
                            }

                            PuzzleEventInfo currentEvent = eventInfo;
                            bindTasks(currentEvent != null ? currentEvent.getResList() : noTasks);
                        }
                    }

                    return Unit.INSTANCE;
                }
            }
            ResourceHandler consumer = new ResourceHandler();
            eventData.observe(this, new CallbackObserver(consumer));
        }
    }

    /**
     * Releases the ad slot obtained when the field was initialized.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.loadController.release();
    }

    /**
     * Clears the ad slot's resumed flag while the activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.loadController.resumed = false;
    }

    /**
     * Sets the flag again and re-reads the purchase and task state, so a purchase or finished task
     * from another screen shows on return. Both refreshes return early if the event has not loaded
     * yet.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.loadController.resumed = true;
        this.refreshPuzzleState();
        this.updateColorButton();
    }

    /**
     * Starts an activity through the brand-safety helper. It logs the call, lets BrandSafetyUtils
     * inspect the intent, then starts it; a null intent starts nothing.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }
    }


    /**
     * Builds the launch intent with the two extras onCreate reads: id, taken from the event, and
     * extra_from, used as the analytics source.
     */
    public static final class Launcher {
        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity activity,
                                          @NotNull EventItem event, @NotNull String from) {
            Intent intent = new Intent(activity, PuzzleEventActivity.class);
            intent.putExtra("id", event.getId());
            intent.putExtra("extra_from", from);
            return intent;
        }
    }

    /**
     * Reports each touch to DetectTouchUtils before normal dispatch, and returns the superclass's
     * result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}
