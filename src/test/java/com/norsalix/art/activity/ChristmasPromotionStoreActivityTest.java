/*
 * Robolectric test that picks the weekly plan in the Christmas store, presses subscribe and reads
 * the outcome from the billing view model. The main looper is idled after setup and after the
 * clicks, so the store's pending work and the billing answer have run before anything is asserted.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.PlanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Christmas store subscribes to the chosen plan; billing answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class ChristmasPromotionStoreActivityTest {
    @Test
    public void subscribingToTheChosenPlanEndsUnsubscribed() {
        ChristmasPromotionStoreActivity store = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The plan is chosen before the subscribe button is pressed, so the purchase is made for
        // the weekly plan.
        store.findViewById(R.id.layout_plan_week).performClick();
        store.findViewById(R.id.cl_subscribe_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(PlanType.WEEKLY, store.currentPlan);
        // A billing status is set and is not 0, and no subscription results, so the store stays
        // open on the chosen plan.
        Integer status = store.mBillingViewModel.billingStatus.getValue();
        assertNotNull(status);
        assertNotEquals(Integer.valueOf(0), status);
        assertFalse(store.mBillingViewModel.hasSubscription());
        assertFalse(store.isFinishing());
    }
}
