/*
 * Holds one shared SettingsEntry that serves as the default settings value.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class DefaultSettings {
    @NotNull
    public static final SettingsEntry DEFAULT = new SettingsEntry(false, "", 600);
}
