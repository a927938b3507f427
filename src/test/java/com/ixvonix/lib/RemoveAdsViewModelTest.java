/*
 * Builds RemoveAdsViewModel on the Robolectric application and idles the main looper so its
 * billing connection callbacks run. It then feeds purchases into the billing client through
 * grantPurchaseForTest and reads removeAdsState, adFreeState and vipState. After each test the
 * IabRepository and BillingClientManager instance fields are set to null, so the next test's model
 * builds its own instead of reusing this one's connection and purchases.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.android.billingclient.api.Purchase;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the user owns, as the billing client reports it: the billing stand-in sells nothing. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsViewModelTest {
    private RemoveAdsViewModel model;

    @Before
    public void connect() {
        model = new RemoveAdsViewModel(RuntimeEnvironment.getApplication());
        // The billing connection reports back through the main looper, so idling here lets the
        // model finish connecting before a test starts.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void forgetBilling() {
        IabRepository.instance = null;
        BillingClientManager.instance = null;
    }

    /** A purchase of the remove-ads product in the given Play Billing state (1 purchased, 2 pending). */
    private void grant(String token, int purchaseState) throws Exception {
        // The purchase is built from a JSON string with the product id, the token, the given state
        // and acknowledged false, plus an empty signature.
        model.billingDataSource.clientManager.billingClient.grantPurchaseForTest(PlayBillingClient.INAPP, new Purchase(
                "{\"productId\":\"6.99_remove_ads\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + purchaseState
                        + ",\"acknowledged\":false}", ""));
        // Lets the purchase update reach the model's LiveData before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnpaidPurchaseGrantsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda store the result, since Java lambdas capture only
        // effectively final locals; null means the callback never ran.
        Boolean[] bought = {null};
        model.launchPurchase(activity, "6.99_remove_ads", "inapp", ok -> {
            bought[0] = ok;
            // The callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        // The launch is expected to report false, and a purchase in state 2 (pending) must then
        // leave both ad states false.
        assertEquals(Boolean.FALSE, bought[0]);
        grant("pending-1", 2);
        assertFalse(model.removeAdsState.getValue());
        assertFalse(model.adFreeState.getValue());
    }

    @Test
    public void aGrantedPurchaseRemovesAds() throws Exception {
        grant("paid-1", 1);
        assertTrue(model.removeAdsState.getValue());
        assertTrue(model.adFreeState.getValue());
        // Removing ads is expected not to turn on the VIP state.
        assertFalse(model.vipState.getValue());
    }
}
