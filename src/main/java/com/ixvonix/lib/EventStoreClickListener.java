/*
 * Turns a click into one of two event-store actions, chosen by the id fixed at construction. Id 0
 * opens a fixed web page through the activity. Every other id starts an in-app purchase through
 * the activity's billing view model.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventStoreActivity;
import com.norsalix.art.view.EventStorePropsView;

// Click handler for the event store screen; id selects the action.
public final class EventStoreClickListener implements View.OnClickListener {

    public final int id;
    public final EventStoreActivity activity;

    public EventStoreClickListener(EventStoreActivity eventStoreActivity, int i) {
        this.id = i;
        this.activity = eventStoreActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        EventStoreActivity eventStoreActivity = this.activity;
        // Only 0 is special-cased, so any other value, negative ones included, takes the purchase
        // branch.
        switch (i) {
            case 0:
                Kotlin.checkNotNullParameter(eventStoreActivity, "this$0");
                eventStoreActivity.openUrl("https://doc.publisher.example/coloring_games_privacy.html");
                return;
            default:
                Kotlin.checkNotNullParameter(eventStoreActivity, "this$0");
                EventStorePropsView eventStorePropsView = eventStoreActivity.propsView;
                // A purchase starts only when the props view exists and is not locked; otherwise
                // the click does nothing. A null billingViewModel here ends in an exception, not a
                // silent return.
                if (eventStorePropsView != null && !eventStorePropsView.isLocked()) {
                    RemoveAdsViewModel removeAdsViewModel = eventStoreActivity.billingViewModel;
                    if (removeAdsViewModel != null) {
                        RemoveAdsViewModel.launchPurchase(removeAdsViewModel, eventStoreActivity, "6.99_50000cardprops", "inapp", new EventStoreActivity.PurchaseCallback(eventStoreActivity), 24);
                        return;
                    } else {
                        Kotlin.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
