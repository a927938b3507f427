/*
 * Function that returns the fragment it wraps; DailyTaskFragment uses it as the owner supplier so
 * its daily view model is scoped to that fragment.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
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
