/*
 * Handles the library screen's double-hints click by showing the owner fragment's reward ad, but
 * only when that ad has finished loading. Otherwise the click does nothing.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager.RewardListener;
import com.norsalix.art.view.LibraryDoubleHintsView;

public final class DoubleHintsListener implements LibraryDoubleHintsView.Listener {
    public final com.norsalix.art.activity.fragment.LibraryFragment owner;
    public final FragmentActivity activity;
    public final RewardListener listener;

    public DoubleHintsListener(com.norsalix.art.activity.fragment.LibraryFragment owner, FragmentActivity activity, RewardListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onDoubleHintsClicked() {

        // The button is disabled and the view reset before the ad shows, which keeps a second tap
        // from showing it twice. Rewards reach the stored RewardListener.
        if (this.owner.doubleHintsRewardAd.isLoaded()) {
            LibraryDoubleHintsView libraryDoubleHintsView = this.owner.getLibraryDoubleHintsView();
            if (libraryDoubleHintsView != null) {
                libraryDoubleHintsView.setButtonEnabled(false);
            }
            LibraryDoubleHintsView libraryDoubleHintsView2 = this.owner.getLibraryDoubleHintsView();
            if (libraryDoubleHintsView2 != null) {
                libraryDoubleHintsView2.reset();
            }
            this.owner.doubleHintsRewardAd.show(this.activity, this.listener);
        }
    }
}
