package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;

/**
 * Ad callback that ignores its result.
 */
public final class NoOpCallback extends AdManager.Callback {
    @Override
    public final void onResult(@Nullable Object o) {

    }
}
