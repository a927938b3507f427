/*
 * Supplier that asks the wrapped owner producer for its owner on each call and returns that
 * owner's ViewModelStore; DailyTaskFragment's lazy view model uses it so the model lives in the
 * fragment's own store.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
