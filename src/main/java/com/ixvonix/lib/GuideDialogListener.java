/*
 * Callbacks for how the daily calendar guide ended; implementers supply confirm, cancel and
 * dismiss, and onViewCalendar reuses confirm unless overridden.
 */
package com.ixvonix.lib;

/**
 * Told what became of a guide dialog (the daily calendar guide): confirmed, which opens the
 * calendar, cancelled, or dismissed.
 */
public interface GuideDialogListener {
    void onConfirm();

    void onCancel();

    void onDismiss();

    /** The guide's "view calendar" button: the same as confirming the guide. */
    default void onViewCalendar() {
        onConfirm();
    }
}
