/*
 * Both kinds cast holder to that kind's view holder and item to BadgeInfo, then pass the item to
 * whatever listener the holder has at click time, so a listener set after binding still gets the
 * click.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BadgeQuestAllAdapter;
import com.norsalix.art.activity.fragment.BadgeQuestCollectedAdapter;

/**
 * Click listener of a list row, as the other dispatchers: kind selects the handler, holder is the
 * row and item what it shows. 1 is a badge of the badge quest list, 2 a badge of the collected
 * badges list, each told to the row's listener.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public ItemClickDispatcher(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // The fields are plain Objects, so a holder or item of the wrong type throws
                // ClassCastException at the click, not at construction.
                BadgeQuestAllAdapter.BadgeQuestAllViewHolder row = (BadgeQuestAllAdapter.BadgeQuestAllViewHolder) holder;
                BadgeQuestAllAdapter.OnBadgeClickListener listener = row.listener;
                // A row without a listener ignores the click.
                if (listener != null) {
                    listener.onItemClick((BadgeInfo) item);
                }
                return;
            }
            case 2: {
                BadgeQuestCollectedAdapter.CollectedViewHolder row = (BadgeQuestCollectedAdapter.CollectedViewHolder) holder;
                BadgeQuestCollectedAdapter.OnCollectedClickListener listener = row.listener;
                if (listener != null) {
                    listener.onItemClick((BadgeInfo) item);
                }
                return;
            }
            default:
                // The constructor accepts an unknown kind, which fails only when the row is
                // clicked.
                throw new IllegalArgumentException("No item click of kind " + kind);
        }
    }
}
