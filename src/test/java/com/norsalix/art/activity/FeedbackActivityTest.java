/*
 * Opens the feedback screen and finds the first reason whose needDetail is set. It scrolls that
 * row into view, checks its box, then submits and reads the started mail from the activity's
 * shadow. Submit is checked as disabled before the box is ticked and enabled after.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Feedback: a checked reason enables submit; one that asks for detail sends a mail to support naming it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void submittingACheckedReasonSendsAMail() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertFalse(feedback.tvSubmit.isEnabled());
        // Only a reason that asks for detail opens a mail.
        int detail = 0;
        // The scan relies on feedbackItems holding at least one item with needDetail set;
        // otherwise get throws IndexOutOfBoundsException and the test errors.
        while (!FeedbackActivity.feedbackItems.get(detail).needDetail) {
            detail++;
        }
        RecyclerView list = feedback.findViewById(R.id.rv_item_list);
        // RecyclerView binds holders only for laid-out rows. The scroll plus a looper idle are
        // needed before findViewHolderForAdapterPosition can return a holder for a row further
        // down.
        list.scrollToPosition(detail);
        ShadowLooper.idleMainLooper();
        CheckBox reason = list.findViewHolderForAdapterPosition(detail).itemView.findViewById(R.id.cb_feedback);
        reason.performClick();
        assertTrue(feedback.tvSubmit.isEnabled());

        feedback.tvSubmit.performClick();
        // Three seconds of simulated time let any work the submit posts with a delay run before
        // the started activity is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(FeedbackActivity.contactEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The body must contain the ticked box's own label after "- ", so the mail names the
        // reason actually chosen.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("- " + reason.getText()));
    }
}
