/*
 * Exposes the last saved sync status as LiveData, read once from preferences, with NONE and an
 * empty time as defaults when nothing was saved.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class SyncStateHolder {
    @NotNull
    public final MutableLiveData<SyncStatus> state = new MutableLiveData<>();

    public SyncStateHolder() {
        String str;

        str = PrefUtils.getString("prefLastSyncState");
        if (str == null) {
            str = "NONE";
        }
        String time = PrefUtils.getString("prefLastSyncTimeString");
        if (time == null) {
            time = "";
        }
        SyncStatus status = new SyncStatus(str, time);

        // setValue throws when called off the main thread, so the fallback posts the status
        // instead and observers receive it later.
        try
        {
            state.setValue(status);
        }
        catch (Exception e)
        {
            state.postValue(status);
        }
    }

}
