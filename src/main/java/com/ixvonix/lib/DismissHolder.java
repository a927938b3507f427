/*
 * A static slot shared app-wide; assigning it replaces any earlier action.
 */
package com.ixvonix.lib;

/** Holds the action that {@link DismissListener} runs when its dialog is dismissed. */
public final class DismissHolder {
    public static DismissAction action;

    private DismissHolder() {
    }
}
