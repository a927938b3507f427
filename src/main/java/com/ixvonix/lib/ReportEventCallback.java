/*
 * Retrofit callback for one event post; both outcomes are only written to the debug log under the
 * EventReporter tag.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventReportResult;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs how the report API took one analytics event; nothing is retried. */
public final class ReportEventCallback implements Callback<EventReportResult> {

    @Override
    public void onResponse(@NotNull Call<EventReportResult> call, @NotNull Response<EventReportResult> response) {
        // Retrofit calls this for every HTTP response, error codes included, so an error reply
        // lands here too.
        Logger2.debug("EventReporter", "postEvent onResponse " + response);
    }

    @Override
    public void onFailure(@NotNull Call<EventReportResult> call, @NotNull Throwable t) {
        // Reached on network errors or when the request or response could not be converted.
        Logger2.debug("EventReporter", "postEvent onFailure " + t);
    }
}
