package com.norsalix.art.activity.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvonix.lib.Callback2;
import com.ixvonix.lib.Lambda;

/**
 * Resolves the store on each invoke through the owner producer, so it is read only when the lazy
 * view model is first accessed.
 */
public final class ViewModelStoreProducer extends Lambda implements Callback2 {
    public final Callback2 ownerProducer;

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
