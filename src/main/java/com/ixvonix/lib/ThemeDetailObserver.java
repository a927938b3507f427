/*
 * Observes LiveData for a ThemeDetailActivity in one of two roles chosen by kind. Kind 0 reacts to
 * paged load results by switching between the loading, empty and content views. Any other kind
 * reacts to a subscription flag by toggling the adapter's half-price display.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.PagedTaskRefreshCallback;
import com.norsalix.art.activity.ThemeDetailActivity;

import java.util.List;

public final class ThemeDetailObserver implements Observer {
    public final int kind;
    public final ThemeDetailActivity activity;

    public ThemeDetailObserver(ThemeDetailActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Object data;
        switch (this.kind) {
            case 0:
                ThemeDetailActivity owner = this.activity;
                PagedResult it = (PagedResult) obj;
                List<AdPlacement> list = ThemeDetailActivity.adLocationUnlocks;
                KotlinChecks.checkNotNullParameter(owner, "this$0");
                StringBuilder sb = new StringBuilder();
                sb.append("onChange, status: ");
                // Every change is logged, even a null result, before any check runs.
                sb.append(it != null ? it.status : null);
                sb.append(", message: ");
                sb.append(it != null ? it.message : null);
                sb.append(", data: ");
                if (it != null) {
                    data = (PagedList) it.data;
                } else {
                    data = null;
                }
                sb.append(data);
                Logger2.info("ThemeDetailActivity", sb.toString());
                LoadState status;
                // A null result or a null status changes nothing.
                if (it == null || (status = it.status) == null) {
                    return;
                }
                // A loading status only shows the loading view, leaving needsRefresh and the
                // adapter untouched.
                if (status == LoadState.LOADING) {
                    owner.showLoadingState();
                    return;
                } else if (it.status == LoadState.SUCCESS) {
                    PagedList pagedList = (PagedList) it.data;
                    if (pagedList != null) {
                        // New data is handed to ResultSource.runOnMain in a
                        // PagedTaskRefreshCallback; a success without data skips this step but
                        // still updates the views below.
                        ResultSource.INSTANCE.runOnMain(new PagedTaskRefreshCallback(owner, pagedList));
                    }
                }
                // Every status other than loading, errors included, reaches this point, so
                // needsRefresh follows isComplete for each of them.
                owner.needsRefresh = it.isComplete();
                PagingAdapterBase pagingAdapterBase = owner.paintingTaskAdapter;
                if (pagingAdapterBase != null) {
                    // An empty adapter shows the empty state. Only the first time, guarded by
                    // initialized, it also calls loadTheme and reports the auto-refresh event.
                    if (pagingAdapterBase.getItemCount() == 0) {
                        owner.showEmptyState();
                        if (!owner.initialized) {
                            owner.loadTheme();
                            owner.initialized = true;
                            AnalyticsTracker.AnalyticsEvent.reportEventNoBundle(AnalyticsTracker.reporter, "NoData_AutoRefresh_onCreate");
                            return;
                        }
                        return;
                    }
                    owner.showContent();
                    return;
                }
                KotlinChecks.throwUninitialized("paintingTaskAdapter");
                throw null;
            default:
                ThemeDetailActivity target = this.activity;
                Boolean subscribed = (Boolean) obj;
                List<AdPlacement> unlocks = ThemeDetailActivity.adLocationUnlocks;
                KotlinChecks.checkNotNullParameter(target, "this$0");
                // A null Boolean fails here, before the activity is changed.
                KotlinChecks.checkNotNullExpressionValue(subscribed, "isSubscribed");
                // The flag is stored on the activity and pushed to the adapter, then
                // notifyDataSetChanged rebinds all items.
                target.isHalfPrice = subscribed.booleanValue();
                PagingAdapterBase adapter = target.paintingTaskAdapter;
                if (adapter != null) {
                    adapter.setDiamondDiscountActive(target.isHalfPrice);
                    adapter.notifyDataSetChanged();
                    return;
                }
                KotlinChecks.throwUninitialized("paintingTaskAdapter");
                throw null;
        }
    }
}
