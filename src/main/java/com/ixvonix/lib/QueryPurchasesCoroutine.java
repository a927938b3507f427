/*
 * Runs synchronously when invoked. It reads all owned purchases from the repository's data source,
 * keeps each one that lists at least one requested product, passes the kept list back to the same
 * data source, and returns Unit.
 */
package com.ixvonix.lib;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The body of IabRepository.queryPurchases: asks the client for the owned purchases of both types
 * and hands those that hold one of the given products to the data source.
 */
public final class QueryPurchasesCoroutine implements Function2<Object, Object, Object> {
    public final ArrayList<String> productIds;
    public final IabRepository repository;

    public QueryPurchasesCoroutine(ArrayList<String> productIds, IabRepository repository, Continuation<? super Unit> continuation) {
        this.productIds = productIds;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        BillingDataSource dataSource = this.repository.billingDataSource;
        List<Purchase> matching = new ArrayList<>();
        for (Purchase purchase : dataSource.queryOwnedPurchases()) {
            for (String productId : purchase.getProducts()) {
                if (this.productIds.contains(productId)) {
                    matching.add(purchase);
                    // Breaking after the first match adds a purchase that holds several requested
                    // products only once.
                    break;
                }
            }
        }
        // handlePurchases is called even when nothing matched, with an empty list.
        dataSource.handlePurchases(matching);
        return Unit.INSTANCE;
    }
}
