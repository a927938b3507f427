/*
 * Holds the listener the main screen gives its daily calendar guide. A confirm switches the
 * activity to the daily tab, and cancel and dismiss are left empty.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

/** What the main screen does when its daily calendar guide ends. */
public final class DailyGuideCallbacks {
    /**
     * The private constructor keeps this holder from being built from outside; it only groups the
     * nested listener.
     */
    private DailyGuideCallbacks() {
    }

    /** Viewing the calendar from the guide opens the daily tab; cancelling or dismissing it does nothing more. */
    public static final class DismissListener implements GuideDialogListener {
        public final PaintingTaskListActivity activity;

        public DismissListener(PaintingTaskListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // A confirm that arrives while the activity is finishing switches no tab on a screen
            // that is closing.
            if (!activity.isFinishing()) {
                activity.selectTab(TabInfo.COLORIZE_DAILY);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onDismiss() {
        }
    }
}
