/*
 * Supplies a ViewModelStore on demand: each call invokes the wrapped provider, casts its result to
 * ViewModelStoreOwner and returns that owner's store, failing the Kotlin null-return check if the
 * store is null.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProducer extends ComposeLambdaBase implements Function0 {
    public final Function0 provider;

    public ViewModelStoreProducer(FragmentProvider _provider) {
        super(0);
        this.provider = _provider;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        KotlinChecks.checkNotNullReturnValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
