/*
 * Forwards the billing connection's two events to the matching BillingDataSource methods, one call
 * each, with the result unchanged.
 */
package com.ixvonix.lib;

import com.android.billingclient.api.BillingResult;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the billing client's connection changes to the data source.
 */
public final class DataSourceConnectionCallback {
    @NotNull
    public final BillingDataSource dataSource;

    public DataSourceConnectionCallback(@NotNull BillingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final void onSetupFinished(@NotNull BillingResult result) {
        this.dataSource.onBillingSetupFinished(result);
    }

    /**
     * A lost connection is passed on with no arguments; anything that reconnects lives in the data
     * source.
     */
    public final void onDisconnected() {
        this.dataSource.onBillingServiceDisconnected();
    }
}
