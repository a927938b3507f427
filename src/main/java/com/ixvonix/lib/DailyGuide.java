/*
 * Gives the main activity a listener for the daily guide: finishing the guide does nothing, and go
 * switches to the daily tab.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

/** The main screen's side of the daily guide dialog. */
public final class DailyGuide {
    private DailyGuide() {
    }

    /** The guide's "go" opens the daily tab; its other buttons only close it. */
    public static final class Listener implements GuideListener {
        public final PaintingTaskListActivity activity;

        public Listener(PaintingTaskListActivity activity) {
            this.activity = activity;
        }

        /**
         * Finishing the guide needs no action on this screen.
         */
        @Override
        public void onGuideFinished() {
        }

        @Override
        public void onGo() {
            // No tab change once the activity is finishing, since it is closing.
            if (!activity.isFinishing()) {
                activity.selectTab(TabInfo.COLORIZE_DAILY);
            }
        }
    }
}
