/*
 * An AndroidViewModel with no fields or methods of its own; it holds only the Application passed
 * to its constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** Christmas discount view model of the discount dialog and finish screen; they read no state from it yet. */
public final class ChristmasDiscountViewModel extends AndroidViewModel {
    public ChristmasDiscountViewModel(@NotNull Application application) {
        super(application);
    }
}
