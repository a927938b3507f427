package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.Callback2;
import com.ixvonix.lib.Lambda;

/**
 * Supplies this fragment as the ViewModelStoreOwner for the lazy view model.
 */
public final class OwnerProducer extends Lambda implements Callback2 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment;
    }

    public OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
