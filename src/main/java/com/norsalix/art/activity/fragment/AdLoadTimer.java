/*
 * A five-second countdown for the library fragment's interstitial ad. When it ends, it shows the
 * ad if the ad has loaded, or else shows a load-failure toast. Ticks are ignored.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;

public final class AdLoadTimer extends CountDownTimer {
    public final LibraryFragment fragment;

    public AdLoadTimer(LibraryFragment fragment) {
        // The timer runs 5000 ms with 1000 ms ticks. onTick does nothing, so only the finish time
        // matters.
        super(5000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        if (fragment.interstitialAd.isLoaded()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                LibraryFragment fragment1 = fragment;
                fragment1.interstitialAd.show(activity, new AdShowCallback(fragment1, activity));
            }
        } else {
            Context context = fragment.getActivity();
            if (context != null) {
                Toast.makeText(context, context.getResources().getString(R.string.load_ad_fail), Toast.LENGTH_SHORT).show();
            }
        }
        // The loading dialog is dismissed on every finish, even when the activity is gone and
        // neither the ad nor the toast was shown. dismissAllowingStateLoss does not fail if state
        // was already saved.
        BaseDialogFragment loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
