/*
 * Wraps a TaskListViewModel of list type "module_theme" for one theme key. getTaskList hands out
 * its paged LiveData, and load restarts it from the first page.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.model.PaintingTaskBrief;

import androidx.paging.PagedList;

/** The pictures of one theme of a module (the server list of the theme's key). */
public final class ThemeModel extends AndroidViewModel {
    public final TaskListViewModel list;

    public ThemeModel(@NonNull Application application, @NonNull String themeKey) {
        super(application);
        // Built directly rather than through a ViewModelProvider, so this model alone holds it.
        this.list = new TaskListViewModel(application, themeKey, "module_theme");
    }

    public final LiveData<PagedResult<PagedList<PaintingTaskBrief>>> getTaskList() {
        return list.getTaskList();
    }

    /** Loads the list again from its first page, showing the loading state or not. */
    public final void load(boolean showLoading) {
        list.getList().reload(showLoading);
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final String themeKey;

        public Factory(Application application, String themeKey) {
            this.application = application;
            this.themeKey = themeKey;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass.cast throws ClassCastException at once when the requested class cannot
            // hold a ThemeModel, instead of failing later at the caller.
            return modelClass.cast(new ThemeModel(application, themeKey));
        }
    }
}
