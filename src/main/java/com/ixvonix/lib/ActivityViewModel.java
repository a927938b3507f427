/*
 * Holds only the Application passed to AndroidViewModel and declares no fields or methods of its
 * own.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** Activity-scoped view model of the discount reward dialog; the dialog reads no state from it yet. */
public final class ActivityViewModel extends AndroidViewModel {
    public ActivityViewModel(@NotNull Application application) {
        super(application);
    }
}
