/*
 * Builds the event store with Robolectric and clicks its props item. It then idles the main looper
 * so the billing answer is delivered. The billing view model, the props view and the activity are
 * then checked together for a purchase that was answered but not paid.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.color.by.numbers.coloring.events.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The event store sells its props pack; billing answers unpaid, so the store stays and the pack unlocks again. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreActivityTest {
    @Test
    public void anUnpaidPropsPurchaseLeavesTheStoreOpen() {
        Intent intent = new Intent().putExtra("immediate_result", true);
        // The activity gets the "immediate_result" extra set to true, and every check below runs
        // after only two looper idles.
        EventStoreActivity store = Robolectric.buildActivity(EventStoreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        store.findViewById(R.id.event_store_props).performClick();
        ShadowLooper.idleMainLooper();

        // A non-null status shows billing answered. It must differ from 0, and with no owned
        // product the props view must still be unlocked and the store still open.
        assertNotNull(store.billingViewModel.billingStatus.getValue());
        assertNotEquals(Integer.valueOf(0), store.billingViewModel.billingStatus.getValue());
        assertFalse(store.propsView.isLocked());
        assertTrue(store.billingViewModel.billingDataSource.ownedProducts.getValue().isEmpty());
        assertFalse(store.isFinishing());
    }
}
