package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BadgeQuestCollectedAdapter;

/**
 * Click listener of a list row, as the other dispatchers: kind selects the handler, holder is the
 * row and item what it shows. 2 is a badge of the collected badges list, told to the row's
 * listener.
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
            case 2: {
                BadgeQuestCollectedAdapter.CollectedViewHolder row = (BadgeQuestCollectedAdapter.CollectedViewHolder) holder;
                BadgeQuestCollectedAdapter.OnCollectedClickListener listener = row.listener;
                if (listener != null) {
                    listener.onItemClick((BadgeInfo) item);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No item click of kind " + kind);
        }
    }
}
