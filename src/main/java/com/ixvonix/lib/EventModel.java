/*
 * A thin view model over one TaskListViewModel, built for the event key under the "module_event"
 * name; getTaskList and refresh only forward to it. The Factory exists because ViewModelProvider's
 * default factory can't pass the key.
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

/** The pictures of one event of a module (the server list of the event's key). */
public final class EventModel extends AndroidViewModel {
    /**
     * The one list this model wraps, created once per model.
     */
    public final TaskListViewModel list;

    public EventModel(@NonNull Application application, @NonNull String eventKey) {
        super(application);
        this.list = new TaskListViewModel(application, eventKey, "module_event");
    }

    public final LiveData<PagedResult<PagedList<PaintingTaskBrief>>> getTaskList() {
        return list.getTaskList();
    }

    /** Loads the list again from its first page. */
    public final void refresh() {
        list.refresh();
    }

    /**
     * Builds an EventModel whatever class is asked for; Class.cast throws ClassCastException when
     * modelClass is neither EventModel nor a supertype of it.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final String eventKey;

        public Factory(Application application, String eventKey) {
            this.application = application;
            this.eventKey = eventKey;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new EventModel(application, eventKey));
        }
    }
}
