/*
 * Ad callback whose onResult does nothing with the value it receives.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.Nullable;

public final class NoOpCallback implements AdManager.Callback {
    @Override
    public final void onResult(@Nullable Object o) {

    }
}
