/*
 * Sends touches to a view the way a finger does: down and up events go to the root view's
 * dispatchTouchEvent, so whatever lies at that point gets them, including a cover over the target.
 * tap aims at the centre of the part that shows, and touch takes offsets from the view's top-left.
 * paint opens PaintingTaskActivity and waits until the task is loaded, the picture view has a size
 * and every colour row is bound. It then taps each colour row in turn, touches every section of
 * that colour, waits for each to be executed, and waits for the screen to finish.
 */
package com.norsalix.art;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.ixvonix.lib.PaintingSection;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finger's tap on the middle of a view's shown part, sent through its window: it reaches what lies there. */
public final class Finger {
    /**
     * Only static helpers, so no instances.
     */
    private Finger() {
    }

    public static void tap(View view) {
        // Pending layout must run first, or the view's size and position may still be zero.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a finger scrolls a list's row into sight first
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part shows, and the assertion names the view.
        assertTrue("not on the screen: " + view, view.getGlobalVisibleRect(shown));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Both rectangles are in window coordinates, so subtracting the view's window position
        // gives an offset inside it: a view at (100,300) showing up to (300,340) is tapped at
        // (100,20).
        touch(view, shown.exactCenterX() - at[0], shown.exactCenterY() - at[1]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Down and up at (x, y) from the view's top-left, sent through its window as a touch is. */
    public static void touch(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // MotionEvent coordinates are taken by the root view, so the view's window position is
            // added back. Both events share one down time, so they form one gesture.
            MotionEvent event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0);
            view.getRootView().dispatchTouchEvent(event);
            // The event goes back to the pool once dispatched; it is not used after this.
            event.recycle();
        }
    }

    /** Opens the painting screen of [opened] and fills every section, colour by colour, until the screen finishes. */
    public static void paint(Intent opened) throws Exception {
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class, opened).setup().get();
        // The row count must match the group count before any row is tapped by index, or
        // getChildAt could return null.
        BackendRule.waitFor(() -> painting.getTask() != null && painting.taskView.getWidth() > 0
                && painting.rvGroupIdList.getChildCount() == painting.getTask().getGroupList().size());
        PaintingTask task = painting.getTask();
        for (int i = 0; i < task.getGroupList().size(); i++) {
            // The colour row is tapped before its sections are touched, which gives the
            // colour-by-colour order.
            tap(painting.rvGroupIdList.getChildAt(i));
            for (PaintingSection section : task.getGroupList().get(i).getSectionList()) {
                PointF centre = section.getCenter();
                // A section's centre is in picture coordinates; scaling and adding the pan offset
                // gives taskView pixels, so centre (50,40) at scale 2 with pan (10,0) is touched
                // at (110,80).
                touch(painting.taskView, painting.taskView.panOffset.x + centre.x * painting.taskView.getScale(),
                        painting.taskView.panOffset.y + centre.y * painting.taskView.getScale());
                // Each touch is awaited before the next, so sections are executed one at a time.
                BackendRule.waitFor(() -> task.isSectionExecuted(section));
            }
        }
        BackendRule.waitFor(painting::isFinishing);
    }
}
