/*
 * Has a single method, so a lambda can supply the work.
 */
package com.ixvonix.lib;

/**
 * The work a discount reward dialog hands on when its reward is taken ("get"): told just before
 * the dialog is dismissed.
 */
public interface PurchaseJob {
    void onDismiss();
}
