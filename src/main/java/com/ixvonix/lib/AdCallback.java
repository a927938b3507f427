/*
 * The callbacks an ad offer dialog makes to its host as the offer is shown and answered.
 */
package com.ixvonix.lib;

/**
 * The host's side of an ad offer dialog (the ads break, the daily ad, the remove-mark dialog):
 * the dialog was shown, the user chose to watch the ad, or went on without it.
 */
public interface AdCallback {
    /**
     * The dialog has appeared.
     */
    void onShow();

    /** The user chose to watch the ad. */
    void onConfirm();

    /** The user went on without the ad. */
    void onCancel();
}
