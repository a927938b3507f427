/*
 * One class serves several callback roles, chosen by constructor and mode. As a Completable source
 * it hands the painting brief to AppExecutors.handleTask with the mode. As a Single source, modes
 * 0 and 2 fill each brief of a paged list with status, update time and progress from stored
 * execute states. Mode 1 only checks that the list is non-empty, and any other mode inserts a Gift
 * row and emits its id. get and invoke forward mode and payload to static methods of other
 * classes.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TaskCallback implements SingleOnSubscribe, CompletableOnSubscribe, LazyValue, ListenerSet.Event {
    /**
     * Selects the branch in subscribe(SingleEmitter) and is passed on by the other callbacks; its
     * meaning depends on which entry point is used.
     */
    public final int mode;
    /**
     * Its type depends on mode and entry point: a PaintingTaskBrief, a PagedList of briefs, a gift
     * id String or a MediaItem. A wrong pairing fails with ClassCastException at the cast.
     */
    public final Object payload;

    public TaskCallback(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.payload;
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
        AppExecutors appExecutors = AppExecutors.INSTANCE;
        AppExecutors.handleTask(this.mode, paintingTaskBrief);
        // An exception from handleTask propagates out of subscribe and skips onComplete.
        emitter.onComplete();
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.mode) {
            case 0:
                PagedList pagedList = (PagedList) this.payload;
                AppExecutors appExecutors = AppExecutors.INSTANCE;
                // Loads all stored execute states; the set keeps only the first state per taskId,
                // so later duplicates are ignored.
                List executeStates = AppExecutors.loadExecuteStates();
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                for (Object obj : executeStates) {
                    if (hashSet.add(((ExecuteState) obj).taskId)) {
                        arrayList.add(obj);
                    }
                }
                // Jigsaw states are deduplicated the same way but kept in a separate list,
                // searched only for jigsaw briefs.
                Iterable jigsawStates = AppUtils.getJigsawStates();
                HashSet hashSet2 = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : jigsawStates) {
                    if (hashSet2.add(((ExecuteState) obj2).taskId)) {
                        arrayList2.add(obj2);
                    }
                }
                // Preference id sets for badge lighting and daily unlocking; each brief checks
                // exactly one of them below.
                HashSet<String> taskSet = PrefUtils.getStringSet("prefHalloweenDailyLightBadgeIdSet");
                HashSet<String> taskSet2 = PrefUtils.getStringSet("prefHalloweenDailyUnlockTaskIdSet");
                Iterator briefIterator = pagedList != null ? pagedList.iterator() : null;
                if (briefIterator != null) {
                    while (briefIterator.hasNext()) {
                        PaintingTaskBrief brief = (PaintingTaskBrief) briefIterator.next();
                        // Defaults kept when no matching state is found: status None, update time
                        // 0 and percentage 0.
                        int percentage = 0;
                        long lastUpdateTime = 0;
                        ExecuteStatus valueOf = ExecuteStatus.None;
                        if (!brief.isJigsaw()) {
                            Iterator stateIterator = arrayList.iterator();
                            while (stateIterator.hasNext()) {
                                ExecuteState state = (ExecuteState) stateIterator.next();
                                if (Intrinsics.areEqual(state.taskId, brief.getId())) {
                                    valueOf = ExecuteStatus.valueOf(state.status);
                                    lastUpdateTime = state.lastUpdateTime;
                                    // Progress is computed only for Processing states with a
                                    // non-empty comma-separated list of executed section ids.
                                    if (valueOf == ExecuteStatus.Processing && state.executedSections.length() > 0) {
                                        List<String> done = StringUtils.split(state.executedSections, new String[]{","});
                                        if (state.totalSections > 0 && done.size() <= state.totalSections) {
                                            // Integer percentage of executed sections: 3 of 40
                                            // gives 300 / 40 = 7. A count above totalSections, or
                                            // a total of 0, leaves it at 0.
                                            percentage = (done.size() * 100) / state.totalSections;
                                            // Raises started but tiny progress to 1: 1 of 200
                                            // gives 0, which becomes 1, so it still differs from
                                            // no progress.
                                            if (percentage == 0) percentage = 1;
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            Iterator stateIterator = arrayList2.iterator();
                            while (stateIterator.hasNext()) {
                                ExecuteState state = (ExecuteState) stateIterator.next();
                                if (Intrinsics.areEqual(state.taskId, brief.getId())) {
                                    break;
                                }
                            }
                        }
                        // Daily badge tasks get their light flag from the first set; all other
                        // briefs get their unlock flag from the second.
                        if (brief.isDailyBadgeTask()) {
                            brief.setLightBadge(taskSet.contains(brief.getId()));
                        } else {
                            brief.setUnlockDailyBadge(taskSet2.contains(brief.getId()));
                        }
                        // Jigsaw fields are reset to defaults on every brief, jigsaw or not, and
                        // the found status and progress are written last.
                        brief.setJigsawPiecesResId(0);
                        brief.setJigsawIsRotate(false);
                        brief.setJigsawIsLandscape(false);
                        brief.setExecuteStatus(valueOf);
                        brief.setLastUpdateTime(lastUpdateTime);
                        brief.setPercentage(percentage);
                    }
                }
                // Enrichment runs before this check. A null or empty list fails with "list is
                // empty", and a non-empty one is emitted with its briefs already updated.
                if (pagedList == null || pagedList.isEmpty()) {
                    MiscUtils.failWithMessage("list is empty", emitter);
                    return;
                }
                emitter.onSuccess(pagedList);
                return;
            case 1:
                // Passes the list through unchanged, failing when it is null or empty.
                List<PaintingTaskBrief> briefs = (PagedList) this.payload;
                if (briefs == null || briefs.isEmpty()) {
                    MiscUtils.failWithMessage("list is empty", emitter);
                    return;
                } else {
                    emitter.onSuccess(briefs);
                    return;
                }
            case 2:
                // Same enrichment as mode 0 without the badge flags, and each brief is also marked
                // as UGC.
                Iterable briefList = (PagedList) this.payload;
                AppExecutors appExecutors2 = AppExecutors.INSTANCE;
                List executeStates2 = AppExecutors.loadExecuteStates();
                HashSet hashSet3 = new HashSet();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : executeStates2) {
                    if (hashSet3.add(((ExecuteState) obj3).taskId)) {
                        arrayList3.add(obj3);
                    }
                }
                Iterable jigsawStates2 = AppUtils.getJigsawStates();
                HashSet hashSet4 = new HashSet();
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : jigsawStates2) {
                    if (hashSet4.add(((ExecuteState) obj4).taskId)) {
                        arrayList4.add(obj4);
                    }
                }
                Iterator briefIterator2 = briefList != null ? briefList.iterator() : null;
                if (briefIterator2 != null) {
                    while (briefIterator2.hasNext()) {
                        PaintingTaskBrief brief = (PaintingTaskBrief) briefIterator2.next();
                        int percentage2 = 0;
                        long lastUpdateTime2 = 0;
                        ExecuteStatus valueOf2 = ExecuteStatus.None;
                        if (!brief.isJigsaw()) {
                            Iterator stateIterator = arrayList3.iterator();
                            while (stateIterator.hasNext()) {
                                ExecuteState state = (ExecuteState) stateIterator.next();
                                if (Intrinsics.areEqual(state.taskId, brief.getId())) {
                                    valueOf2 = ExecuteStatus.valueOf(state.status);
                                    lastUpdateTime2 = state.lastUpdateTime;
                                    if (valueOf2 == ExecuteStatus.Processing && state.executedSections.length() > 0) {
                                        List<String> done2 = StringUtils.split(state.executedSections, new String[]{","});
                                        if (state.totalSections > 0 && done2.size() <= state.totalSections) {
                                            percentage2 = (done2.size() * 100) / state.totalSections;
                                            if (percentage2 == 0) percentage2 = 1;
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            Iterator stateIterator = arrayList4.iterator();
                            while (stateIterator.hasNext()) {
                                ExecuteState state = (ExecuteState) stateIterator.next();
                                if (Intrinsics.areEqual(state.taskId, brief.getId())) {
                                    break;
                                }
                            }
                        }
                        brief.setJigsawPiecesResId(0);
                        brief.setJigsawIsRotate(false);
                        brief.setJigsawIsLandscape(false);
                        brief.setUgc(true);
                        brief.setExecuteStatus(valueOf2);
                        brief.setLastUpdateTime(lastUpdateTime2);
                        brief.setPercentage(percentage2);
                    }
                }
                // Unlike mode 0, only a null list fails; an empty list is emitted as a success.
                if (briefList == null) {
                    MiscUtils.failWithMessage("list is empty", emitter);
                    return;
                }
                emitter.onSuccess(briefList);
                return;
            default:
                String id = (String) this.payload;
                AppExecutors appExecutors3 = AppExecutors.INSTANCE;
                Intrinsics.checkNotNullParameter(id, "$id");
                // Records the gift id with the current time in milliseconds.
                Gift gift = new Gift(id, System.currentTimeMillis());
                GiftDao giftDao = (GiftDao) AppDatabase.Companion.getInstance().giftDao();
                // The insert runs in its own transaction, marked successful only after the insert
                // returns. endTransaction in finally always closes it, so a throwing insert is
                // rolled back and surfaces as an error instead of onSuccess.
                giftDao.database.assertNotSuspendingTransaction();
                giftDao.database.beginTransaction();
                long insertAndReturnId;
                try {
                    insertAndReturnId = giftDao.insertAdapter.insertAndReturnId(gift);
                    giftDao.database.setTransactionSuccessful();
                } finally {
                    giftDao.database.endTransaction();
                }
                // Emits the row id the insert returned.
                emitter.onSuccess(insertAndReturnId);
                return;
        }
    }

    /**
     * Typed constructor for String payloads, which the default Single branch and get expect.
     */
    public TaskCallback(int mode, String payload) {
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Forwards the mode and the payload as a String; a non-String payload fails at the cast.
     */
    @Override
    public Object get() {
        return VisibilityTrackerImpl.j(mode, (String) this.payload);
    }

    /**
     * Forwards the payload as a MediaItem, the mode and the listener; payload and listener must be
     * of those types or the casts throw.
     */
    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.T((MediaItem) this.payload, mode, (Player.Listener) listener);
    }
}
