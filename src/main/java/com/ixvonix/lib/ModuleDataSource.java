/*
 * Shares one Repository through a process-wide instance and turns reload requests into LiveData
 * values that observers act on. The Boolean carried with each request is the show-loading flag.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Where the painting page's modules come from. Asking its repository to reload tells the
 * observers of {@link Repository#getReloads()} to load the modules again.
 */
public final class ModuleDataSource {
    /**
     * Built eagerly; the private constructor means every caller shares this one repository.
     */
    public static final ModuleDataSource instance = new ModuleDataSource();

    private final Repository repository = new Repository();

    private ModuleDataSource() {
    }

    public Repository getRepository() {
        return repository;
    }

    public static final class Repository {
        private final MutableLiveData<Boolean> reloads = new MutableLiveData<>();

        /** Asks for the modules again; showLoading shows the loading state until they come. */
        public void reload(boolean showLoading) {
            // postValue lets callers ask from any thread, but values posted in quick succession
            // can merge, so an observer may see only the last flag.
            reloads.postValue(showLoading);
        }

        public LiveData<Boolean> getReloads() {
            return reloads;
        }
    }
}
