/*
 * A single callback that receives the query's result object and a raw, untyped list of purchases.
 */
package com.ixvonix.lib;

import java.util.List;

/**
 * Receives the purchases a client query found, with the query's result (code a, message b).
 */
public interface PurchasesQueryListener {
    void onPurchasesResult(com.android.billingclient.api.a result, List list);
}
