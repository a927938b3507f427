/*
 * Carries nothing beyond the Application that AndroidViewModel keeps. ShareViewModelFactory is how
 * it gets built with that application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** View model of the share part of the task detail screen; its screen reads no state from it yet. */
public final class ShareViewModel extends AndroidViewModel {
    public ShareViewModel(@NotNull Application application) {
        super(application);
    }
}
