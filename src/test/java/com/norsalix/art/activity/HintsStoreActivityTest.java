package com.norsalix.art.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.PlayBillingClientImpl;
import com.ixvonix.lib.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The hints store sells its packs through Play Billing, which answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class HintsStoreActivityTest {
    @Test
    public void buyingAPackEndsUnpaidAndGrantsNothing() {
        HintsStoreActivity store = Robolectric.buildActivity(HintsStoreActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        store.findViewById(R.id.hint_12).performClick();
        ShadowLooper.idleMainLooper();

        Integer status = store.mBillingViewModel.billingStatus.getValue();
        assertNotNull(status);
        assertNotEquals(Integer.valueOf(PlayBillingClientImpl.OK), status);
        assertTrue(store.mBillingViewModel.billingDataSource.ownedProducts.getValue().isEmpty());
        assertFalse(PrefUtils.getPreferences().contains("prefRewardHintCount"));
        assertFalse(store.isFinishing());
    }
}
