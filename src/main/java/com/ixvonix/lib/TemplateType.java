/*
 * Fixed set of StorageFile constants, each carrying the file name getFileName returns. Changing a
 * string here changes which file that constant names; the constant's own name is not used for it.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum TemplateType implements StorageFile {
    APP_SETTINGS("app_settings"),
    USER_SETTINGS("user_settings"),
    REWARD_DATA("reward_data"),
    IAB_DATA("iab_data"),
    AD_DATA("ad_data"),
    CARD_TEMPLATE_EVENTS("card_template_events"),
    PUZZLE_TEMPLATE_EVENTS("puzzle_template_events"),
    BADGE_TEMPLATE_EVENTS("badge_template_events"),
    BADGE_DATA("badge_data");
    
    @NotNull
    public final String fileName;

    TemplateType(String str) {
        this.fileName = str;
    }

    @Override // com.ixvonix.lib.StorageFile
    @NotNull
    public final String getFileName() {
        return this.fileName;
    }
}
