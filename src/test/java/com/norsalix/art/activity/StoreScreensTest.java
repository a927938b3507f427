/*
 * Robolectric checks that the store and promotion screens react to taps and still leave the user
 * unpaid, with nothing owned and no subscription. tapsEndUnpaid builds a store as the main screen
 * opens it (extra "from" = "main"), idles, clicks the given view ids in order, idles again, then
 * asserts the billing state and that the screen stayed open. The remaining tests cover screens
 * that close or report back: the close button, the plan result handed to the opener, the purchase
 * dialog's listener and the days-unlock offer.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.PlayBillingClientImpl;
import com.ixvonix.lib.RemoveAdsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The store and offer screens: each tap a user makes ends unpaid (billing offers nothing here), and nothing is granted. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    /**
     * Requires a billing status to have been posted at all (non-null) and not equal to OK. The
     * owned-product list must be present and empty, and hasSubscription must be false.
     */
    private static void assertUnpaid(RemoveAdsViewModel billing) {
        Integer status = billing.billingStatus.getValue();
        assertNotNull(status);
        assertNotEquals(Integer.valueOf(PlayBillingClientImpl.OK), status);
        assertTrue(billing.billingDataSource.ownedProducts.getValue().isEmpty());
        assertFalse(billing.hasSubscription());
    }

    /** Opens the store as the main screen does, taps the views in order and checks the purchase ended unpaid. */
    private static void tapsEndUnpaid(Class<? extends BasePromotionActivity> screen, int... taps) {
        BasePromotionActivity store = Robolectric.buildActivity(screen, new Intent().putExtra("from", "main")).setup().get();
        // The first idle lets billing setup posted during creation run before any tap. The second
        // lets the purchase flow's outcome be posted before it is checked.
        ShadowLooper.idleMainLooper();
        for (int id : taps) {
            store.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertUnpaid(store.mBillingViewModel);
        // A failed purchase must leave the store open rather than finish it.
        assertFalse(store.isFinishing());
    }

    @Test
    public void dialogStyleStorePackEndsUnpaid() {
        tapsEndUnpaid(DialogStylePromotionStoreActivity.class, R.id.hint_50);
    }

    @Test
    public void halloweenStoreWeeklySubscriptionEndsUnpaid() {
        tapsEndUnpaid(HalloweenPromotionStoreActivity.class, R.id.layout_plan_week, R.id.cl_subscribe_button);
    }

    @Test
    public void halloweenPromotionYearlySubscriptionEndsUnpaid() {
        tapsEndUnpaid(HalloweenPromotionActivity.class, R.id.layout_plan_year, R.id.cl_subscribe_button);
    }

    @Test
    public void christmasPromotionYearlySubscriptionEndsUnpaid() {
        tapsEndUnpaid(ChristmasPromotionActivity.class, R.id.layout_plan_year, R.id.cl_subscribe_button);
    }

    @Test
    public void eventPropsStorePackEndsUnpaid() {
        tapsEndUnpaid(EventPropsStoreActivity.class, R.id.event_store_props);
    }

    @Test
    public void dialogStylePromotionClosesWithoutBuying() {
        DialogStylePromotionActivity offer = Robolectric.buildActivity(DialogStylePromotionActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        offer.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(offer.isFinishing());
        // Closing before buying must leave the owned-product list empty.
        assertTrue(offer.mBillingViewModel.billingDataSource.ownedProducts.getValue().isEmpty());
    }

    @Test
    public void promotionPlanIsReturnedToTheOpener() {
        PromotionActivity offer = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        ViewGroup content = offer.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(offer.isFinishing());
        // The opener gets RESULT_OK with the plan in EXTRA_PLAN, and the screen finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        assertEquals("7_days", shadowOf(offer).getResultIntent().getStringExtra(PromotionActivity.EXTRA_PLAN));
    }

    @Test
    public void purchaseDialogTellsItsListenerAndCloses() {
        // A one-element array lets the lambda set a flag, since locals captured by lambdas must be
        // effectively final.
        boolean[] told = {false};
        PurchaseDialog.show(RuntimeEnvironment.getApplication(), () -> told[0] = true);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dialog activity is built from the very intent show queued, so the listener given to
        // show is the one expected to be told.
        PurchaseDialogActivity dialog = Robolectric.buildActivity(PurchaseDialogActivity.class, opened).setup().get();
        dialog.findViewById(R.id.tv_purchase).performClick();
        assertTrue(told[0]);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void daysUnlockEndsUnpaidAndStaysOn() {
        boolean[] told = {false};
        DaysUnlockContract.start(RuntimeEnvironment.getApplication(), () -> told[0] = true);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DaysUnlockActivity offer = Robolectric.buildActivity(DaysUnlockActivity.class, opened).setup().get();
        // The listener is told even though billing ends unpaid, and the unlock button stays
        // enabled so the user can try again.
        offer.unlockButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(told[0]);
        assertUnpaid(offer.billingViewModel);
        assertTrue(offer.unlockButton.isEnabled());
    }
}
