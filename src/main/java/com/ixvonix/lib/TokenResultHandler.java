/*
 * Completes a Task with an installation auth token once a persisted installation entry carries a
 * usable one. For entries whose status is not 4 or whose token the checker reports expired,
 * onSuccess returns false and leaves the task untouched; otherwise it builds the result from the
 * entry's token and timestamps and returns true. onFailure passes the exception to the task and
 * always returns true.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenResultHandler implements TokenStateListener {
    public final TokenExpiryChecker tokenFilter;
    public final TaskCompletionSource<TokenResult> taskSource;

    public TokenResultHandler(TokenExpiryChecker expiryChecker, TaskCompletionSource<TokenResult> taskCompletionSource) {
        this.tokenFilter = expiryChecker;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public boolean onFailure(Exception exception) {
        // trySetException does nothing if the task is already complete, so a late failure does not
        // throw.
        this.taskSource.trySetException(exception);
        return true;
    }

    @Override
    public boolean onSuccess(PersistedInstallation entry) {
        if (entry.getStatus() == 4 && !this.tokenFilter.isExpired(entry)) {
            TaskCompletionSource source = this.taskSource;
            InstallationTokenResult.Builder builder = new InstallationTokenResult.Builder();
            String token = entry.authToken;
            // A status-4 entry without a token throws NullPointerException instead of completing
            // the task.
            if (token != null) {
                builder.token = token;
                builder.expirationTimestamp = entry.expiresIn;
                builder.creationTimestamp = entry.tokenCreatedAt;
                String missing = "";
                // Each absent field adds its name, and any name added makes the build throw
                // IllegalStateException listing them instead of setting a result.
                if (builder.token == null) {
                    missing = StringHelper.concat(missing, " token");
                }

                if (builder.expirationTimestamp == null) {
                    missing = StringHelper.concat(missing, " tokenExpirationTimestamp");
                }

                if (builder.creationTimestamp == null) {
                    missing = StringHelper.concat(missing, " tokenCreationTimestamp");
                }

                if (missing.isEmpty()) {
                    source.setResult(new InstallationTokenResult(builder.token, builder.expirationTimestamp, builder.creationTimestamp));
                    return true;
                } else {
                    throw new IllegalStateException(StringHelper.concat("Missing required properties:", missing));
                }
            } else {
                throw new NullPointerException("Null token");
            }
        } else {
            return false;
        }
    }
}
