/*
 * An AndroidViewModel that keeps a ticket count in preferences and mirrors it into LiveData. Every
 * read goes back to the preferences. Every change goes through store, which writes the new count
 * and then posts it to ticketCount and ticketState. adAvailable and the ad-free flag are set from
 * outside and are not tied to the count.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The user's ad tickets: each ticket unlocks one picture in place of a rewarded ad. The count is
 * kept under "prefAdTicketCount"; {@link #ticketState} tells whether one is left.
 */
public final class AdTicketViewModel extends AndroidViewModel {
    static final String KEY_AD_TICKET_COUNT = "prefAdTicketCount";

    @NotNull
    private final SharedPreferences preferences;
    @NotNull
    public final MutableLiveData<Integer> ticketCount;
    @NotNull
    public final MutableLiveData<Integer> adTicketCount;
    @NotNull
    public final MutableLiveData<Boolean> ticketState;
    /**
     * Whether a rewarded ad can be shown now, posted by whoever loads it; while none can, the ad
     * tickets stand in for it (false until an ad is ready).
     */
    @NotNull
    public final MutableLiveData<Boolean> adAvailable = new MutableLiveData<>(false);
    /** Set once the user no longer sees ads; an ad is then skipped. */
    private volatile boolean adFree;

    public AdTicketViewModel(@NotNull Application application) {
        super(application);
        preferences = PrefUtils.getSharedPreferences(application);
        int count = count();
        ticketCount = new MutableLiveData<>(count);
        // This is the same LiveData object under a second name, not a copy, so observers of either
        // see every post.
        adTicketCount = ticketCount;
        // Starts true only when at least one ticket is stored; a stored 0 gives false.
        ticketState = new MutableLiveData<>(count > 0);
    }

    private int count() {
        return preferences.getInt(KEY_AD_TICKET_COUNT, 0);
    }

    private void store(int count) {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // count() already sees the new value.
        preferences.edit().putInt(KEY_AD_TICKET_COUNT, count).apply();
        // postValue delivers on the main thread later, so observers may see only the last of
        // several quick changes.
        ticketCount.postValue(count);
        ticketState.postValue(count > 0);
    }

    public final boolean hasTicket() {
        return count() > 0;
    }

    public final boolean isAvailable() {
        return hasTicket();
    }

    public final boolean canUseTicket() {
        return hasTicket();
    }

    /** Adds tickets, as a reward grants them. */
    public final synchronized void addTickets(int amount) {
        // The amount is added as given: 2 stored plus 3 stores 5.
        store(count() + amount);
    }

    /** Spends one ticket if there is one; returns whether it did. */
    public final synchronized boolean useTicket() {
        // The read and the decrement hold the same lock as addTickets, so two spends cannot both
        // take the last ticket. With 1 stored, the first call stores 0 and returns true, and the
        // second returns false.
        int count = count();
        if (count <= 0) {
            return false;
        }
        store(count - 1);
        return true;
    }

    public final void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }

    /** Whether the rewarded ad is to be skipped: so it is for an ad-free user. */
    public final boolean shouldSkipAd() {
        return adFree;
    }
}
