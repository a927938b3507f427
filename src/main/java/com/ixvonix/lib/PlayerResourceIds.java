/*
 * Holds two int string resource id constants, for the fast-forward-by-amount and rewind-by-amount
 * descriptions.
 */
package com.ixvonix.lib;

public final class PlayerResourceIds {
    public static final int exo_controls_fastforward_by_amount_description = 2131755013;
    public static final int exo_controls_rewind_by_amount_description = 2131755014;
}
