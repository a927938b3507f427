/*
 * Holds the list fragment and reads its listener at the moment a change arrives. A listener set or
 * cleared after the dialog opened is therefore respected, and with no listener the change is
 * ignored.
 */
package com.norsalix.art.activity.fragment;

/**
 * The badge quest list's listener on a badge detail it opened: a change to the badge's quest
 * makes the list's host refresh it.
 */
public final class BadgeQuestDetailCallback implements BadgeQuestDetailDialog.Listener {
    public final BadgeQuestListFragment fragment;

    public BadgeQuestDetailCallback(BadgeQuestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBadgeChanged() {
        BadgeQuestListFragment.BadgeQuestListener listener = fragment.listener;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
