// Stand-in for Firebase Crashlytics' internal CrashlyticsController: the app context and the
// session's user metadata.
package com.ixvonix.lib;

import android.content.Context;

public final class CrashReportController {
    public final Context context;
    public final SessionUserData userMetadata;

    public CrashReportController(Context context, SessionUserData userMetadata) {
        this.context = context;
        this.userMetadata = userMetadata;
    }
}
