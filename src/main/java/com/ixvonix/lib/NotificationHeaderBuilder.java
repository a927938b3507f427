/*
 * A plain holder with no checks; both fields stay 0 until they are set.
 */
package com.ixvonix.lib;

/** The header of a notification being built: its small icon and the icon's colour. */
public final class NotificationHeaderBuilder {
    /** A drawable resource id; 0 when none is set. */
    public int smallIcon;
    public int iconColor;
}
