/*
 * Builds a NoticeDialog whose title and message travel in its arguments bundle, which the
 * framework keeps when the fragment is recreated.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.fragment.NoticeDialog;

import org.jetbrains.annotations.NotNull;

/** Makes the notice dialog with its title and message in its arguments. */
public final class DialogConfig {
    /**
     * The bundle keys the title and message are stored under.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_MESSAGE = "key_message";

    @NotNull
    public NoticeDialog newInstance(@NotNull String title, @NotNull String message) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE, title);
        arguments.putString(KEY_MESSAGE, message);
        dialog.setArguments(arguments);
        return dialog;
    }
}
