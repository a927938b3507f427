/*
 * View model that holds only the application it is built with and has no fields or methods of its
 * own.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** Halloween event view model of the finish screen; the screen reads no state from it yet. */
public final class HalloweenViewModel extends AndroidViewModel {
    public HalloweenViewModel(@NotNull Application application) {
        super(application);
    }
}
