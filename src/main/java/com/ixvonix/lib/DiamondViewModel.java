/*
 * Keeps the diamond balance in shared preferences and mirrors it into live data. Reads always go
 * to the preferences, so the stored total is the source of truth, and writes go through store. A
 * preference listener keeps the live value in step when another writer changes the key; onCleared
 * removes it.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The user's diamond balance: kept under "prefDiamondCount" (the key DiamondRewards adds to) and
 * shown through {@link #diamondCount}. Diamonds are spent only when the balance covers the price.
 */
public final class DiamondViewModel extends AndroidViewModel {
    static final String KEY_DIAMOND_COUNT = "prefDiamondCount";

    @NotNull
    private final SharedPreferences preferences;
    @NotNull
    public final MutableLiveData<Integer> diamondCount;
    @NotNull
    public final MutableLiveData<Integer> diamond;

    public DiamondViewModel(@NotNull Application application) {
        super(application);
        preferences = PrefUtils.getSharedPreferences(application);
        diamondCount = new MutableLiveData<>(preferences.getInt(KEY_DIAMOND_COUNT, 0));
        // diamond is the same live data object as diamondCount, not a copy.
        diamond = diamondCount;
        // Diamonds added elsewhere (DiamondRewards) show up here too.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Held in a field because the preferences keep listeners only weakly. As a field initializer,
     * it is already set when the constructor body registers it.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
        if (KEY_DIAMOND_COUNT.equals(key)) {
            DiamondViewModel.this.diamondCount.postValue(prefs.getInt(KEY_DIAMOND_COUNT, 0));
        }
    };

    @Override
    protected void onCleared() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private int balance() {
        return preferences.getInt(KEY_DIAMOND_COUNT, 0);
    }

    private void store(int total) {
        preferences.edit().putInt(KEY_DIAMOND_COUNT, total).apply();
        // apply saves asynchronously, and postValue lets this run off the main thread.
        diamondCount.postValue(total);
    }

    /** Adds {@code amount} diamonds; zero or negative amounts are ignored. */
    public final synchronized void addDiamonds(int amount) {
        if (amount > 0) {
            store(balance() + amount);
        }
    }

    public final void grantDiamonds(int amount) {
        addDiamonds(amount);
    }

    public final boolean canAfford(int price) {
        // Example: a balance of 50 affords 30 but not 60; a negative price is refused.
        return price >= 0 && balance() >= price;
    }

    public final boolean hasEnough(int price) {
        return canAfford(price);
    }

    public final boolean canUse(int price) {
        return canAfford(price);
    }

    /** Spends {@code price} diamonds when the balance covers it; returns whether it did. */
    public final synchronized boolean consume(int price) {
        if (!canAfford(price)) {
            return false;
        }
        // synchronized keeps the check and the write together, so two spends of 30 from a balance
        // of 50 on this instance cannot both pass.
        store(balance() - price);
        return true;
    }

    public final boolean tryConsume(int price) {
        return consume(price);
    }
}
