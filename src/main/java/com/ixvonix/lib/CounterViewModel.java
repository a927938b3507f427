/*
 * Holds the diamond count as LiveData read from shared preferences, and follows later writes
 * through a preference listener. The listener is registered in the constructor and removed when
 * the model is cleared.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/** The diamond balance shown on the library screen, kept up to date as it changes. */
public final class CounterViewModel extends AndroidViewModel {
    @NotNull
    private final SharedPreferences preferences;
    @NotNull
    public final MutableLiveData<Integer> count;

    /**
     * The listener is kept in a field so the same object can be unregistered. SharedPreferences
     * holds listeners weakly, so one held only there could be dropped.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
        if (DiamondViewModel.KEY_DIAMOND_COUNT.equals(key)) {
            // postValue lets the update come from any thread and delivers it on the main thread.
            CounterViewModel.this.count.postValue(prefs.getInt(DiamondViewModel.KEY_DIAMOND_COUNT, 0));
        }
    };

    public CounterViewModel(@NotNull Application application) {
        super(application);
        preferences = PrefUtils.getSharedPreferences(application);
        // The starting value is read before registering, so the LiveData has a value at once; a
        // missing key reads as 0.
        count = new MutableLiveData<>(preferences.getInt(DiamondViewModel.KEY_DIAMOND_COUNT, 0));
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onCleared() {
        // Unregistering here stops updates once the ViewModel is cleared.
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
