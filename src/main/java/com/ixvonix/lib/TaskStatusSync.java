/*
 * Function that takes a paged result of painting task briefs and marks matching tasks as done in a
 * DiscoverFragment's two adapters. For each exhibition item whose task id appears in the result's
 * display list, it sets the status to Done, refreshes that row and launches an update job with
 * every item's task info. After one progress update it repeats the match over the lucky-flop
 * briefs, each time launching a job with the whole lucky-flop list. A null data or display list
 * skips everything, and Unit is returned.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskStatusSync extends ComposeLambdaBase implements Function1 {
    public final DiscoverFragment fragment;

    public TaskStatusSync(DiscoverFragment discoverFragment) {
        super(1);
        this.fragment = discoverFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PagedResult pagedResult = (PagedResult) obj;
        PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) pagedResult.data;
        if (paintingTaskBriefList != null) {
            List<PaintingTaskBrief> displayList = paintingTaskBriefList.getDisplayList();
            if (displayList != null) {
                DiscoverFragment discoverFragment = this.fragment;
                int i = DiscoverFragment.$stable;
                Iterator it = discoverFragment.getExhibitionAdapter().getData().iterator();
                // i2 is the row index of the current exhibition item, used for notifyItemChanged;
                // i3 holds the next index.
                int i2 = 0;
                while (true) {
                    boolean z = false;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    int i3 = i2 + 1;
                    // A negative index means the count ran past Integer.MAX_VALUE, which is
                    // reported as an index overflow.
                    if (i2 < 0) {
                        BuildersKt.throwIndexOverflow();
                        throw null;
                    }
                    ItemExhibitionInfo itemExhibitionInfo = (ItemExhibitionInfo) next;
                    // Linear search for the item's task id in the display list; i4 ends as the
                    // match position or -1. For example, display ids [a, b] and task id b give 1.
                    Iterator<PaintingTaskBrief> it2 = displayList.iterator();
                    int i4 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i4 = -1;
                            break;
                        } else if (KotlinChecks.areEqual(it2.next().getId(), itemExhibitionInfo.getTaskInfo().getId())) {
                            break;
                        } else {
                            i4++;
                        }
                    }
                    if (i4 >= 0) {
                        z = true;
                    }
                    if (z) {
                        itemExhibitionInfo.getTaskInfo().setExecuteStatus(ExecuteStatus.Done);
                        // Refreshes only the changed row, not the whole adapter.
                        discoverFragment.getExhibitionAdapter().notifyItemChanged(i2);
                        DiscoverViewModel sync = discoverFragment.getDiscoverViewModel();
                        Iterable iterable = discoverFragment.getExhibitionAdapter().getData();
                        // Collects every exhibition item's task info, not just the changed one,
                        // into a list sized from the data with 10 as the default.
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        Iterator it3 = iterable.iterator();
                        while (it3.hasNext()) {
                            arrayList.add(((ItemExhibitionInfo) it3.next()).getTaskInfo());
                        }
                        // Forces a NullPointerException if the view model is null.
                        sync.getClass();
                        // One job per matched item, so k matches start k jobs, each carrying the
                        // full task list.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(sync), null, 0, new UpdateExhibitionTasksJob(arrayList, null), 3);
                    }
                    i2 = i3;
                }
                // Runs once after the exhibition pass, whether or not anything matched, and before
                // the lucky-flop pass.
                DiscoverFragment.updateProgress(discoverFragment);
                // Same matching for lucky-flop briefs, comparing each brief's own id with the
                // display list; i5 is its row index.
                Iterator<PaintingTaskBrief> it4 = discoverFragment.getLuckyFlopAdapter().getData().iterator();
                int i5 = 0;
                while (it4.hasNext()) {
                    Object next2 = it4.next();
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        BuildersKt.throwIndexOverflow();
                        throw null;
                    }
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) next2;
                    Iterator<PaintingTaskBrief> it5 = displayList.iterator();
                    int i7 = 0;
                    while (true) {
                        if (!it5.hasNext()) {
                            i7 = -1;
                            break;
                        } else if (KotlinChecks.areEqual(it5.next().getId(), paintingTaskBrief.getId())) {
                            break;
                        } else {
                            i7++;
                        }
                    }
                    boolean z2 = i7 >= 0;
                    if (z2) {
                        paintingTaskBrief.setExecuteStatus(ExecuteStatus.Done);
                        discoverFragment.getLuckyFlopAdapter().notifyItemChanged(i5);
                        DiscoverViewModel sync2 = discoverFragment.getDiscoverViewModel();
                        List<PaintingTaskBrief> list = discoverFragment.getLuckyFlopAdapter().getData();
                        sync2.getClass();
                        // Passes the adapter's own list, which already holds the Done status just
                        // set.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(sync2), null, 0, new UpdateLuckyFlopTasksJob(list, null), 3);
                    }
                    i5 = i6;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
