/*
 * Holds only the application passed to AndroidViewModel; QuestViewModelFactory builds it with that
 * application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/** View model of the badge quest list; the list reads no state from it yet. */
public final class QuestViewModel extends AndroidViewModel {
    public QuestViewModel(@NotNull Application application) {
        super(application);
    }
}
