package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.Iterator;
import java.util.List;

/**
 * After new discover data arrives, redraws each lucky-flop item whose id also appears in the new
 * display list.
 */
public final class AdapterRefreshAction extends ComposeLambdaBase implements Function1 {
    public final com.norsalix.art.activity.fragment.DiscoverFragment fragment;

    public AdapterRefreshAction(com.norsalix.art.activity.fragment.DiscoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        PagedResult data = (PagedResult) o;
        PaintingTaskBriefList imageData = (PaintingTaskBriefList) data.data;
        if (imageData != null) {
            List<PaintingTaskBrief> displayList = imageData.getDisplayList();
            if (displayList != null) {
                com.norsalix.art.activity.fragment.DiscoverFragment discoverFragment = this.fragment;
                int defaultIndex = com.norsalix.art.activity.fragment.DiscoverFragment.$stable;
                Iterator<PaintingTaskBrief> iterator = discoverFragment.getLuckyFlopAdapter().getData().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    PaintingTaskBrief flopImage = iterator.next();
                    int nextIndex = index + 1;
                    // Index overflow guard: a negative index means the int wrapped, and the helper
                    // throws.
                    if (index < 0) {
                        CollectionHelper.throwIndexOverflow();
                        throw null;
                    }
                    // Linear search per item, so the cost grows with the size of both lists
                    // multiplied together.
                    Iterator<PaintingTaskBrief> imageIterator = displayList.iterator();
                    int foundIndex = 0;
                    while (true) {
                        // foundIndex becomes -1 when there is no match; only the sign is used
                        // below.
                        if (!imageIterator.hasNext()) {
                            foundIndex = -1;
                            break;
                        }
                        if (KotlinChecks.areEqual(imageIterator.next().getId(), flopImage.getId())) {
                            break;
                        }
                        foundIndex++;
                    }

                    if (foundIndex >= 0) {
                        // Only matching items are refreshed, at their position in the adapter, not
                        // their position in the new list.
                        discoverFragment.getLuckyFlopAdapter().notifyItemChanged(index);
                    }
                    index = nextIndex;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
