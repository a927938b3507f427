/*
 * Zero-argument function that returns the fragment it was built with, so ViewModelStoreProducer
 * can reach that fragment's store.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends ComposeLambdaBase implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
