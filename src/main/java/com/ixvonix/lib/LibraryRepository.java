/*
 * Reloads each list in TaskBriefRepository's shared library map in turn, with the same flags for
 * all.
 */
package com.ixvonix.lib;

import android.app.Activity;

/** The library tabs' picture lists (TaskBriefRepository.libraryLists), refreshed together. */
public final class LibraryRepository {
    /**
     * Loads every library list again from its first page. {@code clear} forgets the pictures they
     * held first; {@code showLoading} shows their loading state until the first page comes.
     */
    public void refresh(Activity activity, boolean clear, boolean showLoading) {
        for (TaskBriefRepository.TaskBriefList list : TaskBriefRepository.libraryLists.values()) {
            if (showLoading) {
                // postValue hands the loading state to the main thread later, so refresh may be
                // called from any thread.
                list.state.postValue(LoadState.LOADING);
            }
            list.refresh(clear);
        }
    }
}
