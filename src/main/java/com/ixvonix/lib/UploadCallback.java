/*
 * Upload listener, labelled with a data type, that records how an upload ended. On failure it sets
 * the sync state to FAILED and then logs the error message; on success it logs first and then sets
 * the state to SYNCED. Both paths go through SharedPrefsHelper with the stored context.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class UploadCallback implements SharedPrefsHelper.UploadListener {

    public final String dataType;

    public final Context context;

    public UploadCallback(String str, Context context) {
        this.dataType = str;
        this.context = context;
    }

    @Override
    public final void onFailure(@NotNull Throwable th) {
        KotlinChecks.checkNotNullParameter(th, "error");
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.INSTANCE;
        Context context = this.context;
        // Forces a NullPointerException if INSTANCE is null; setSyncState itself is called
        // statically.
        sharedPrefsHelper.getClass();
        SharedPrefsHelper.setSyncState(context, "FAILED");
        Logger2.i(SharedPrefsHelper.TAG, "upload " + this.dataType + " data onFail " + th.getMessage());
    }

    @Override
    public final void onSuccess() {
        Logger2.i(SharedPrefsHelper.TAG, "upload " + this.dataType + " data onSuccess");
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.INSTANCE;
        Context context = this.context;
        sharedPrefsHelper.getClass();
        SharedPrefsHelper.setSyncState(context, "SYNCED");
    }
}
