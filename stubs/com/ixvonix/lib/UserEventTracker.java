// Stand-in for the Moloco SDK's tracker of a user's events on an ad (compiled into the app under
// this name): what it was built with. No event is built or sent here.
package com.ixvonix.lib;

import android.content.Context;

public final class UserEventTracker<T> {
    public final Context context;
    public final TrackerSource source;
    public final ComposeState customUserEventBuilderService;
    public final String id;
    public final boolean enabled;
    public final TrackerOptions options;
    public final DefaultEventMapper mapper;
    public final DefaultEventFilter filter;
    public final TrackerCallback callback;

    public UserEventTracker(Context context, TrackerSource source, ComposeState customUserEventBuilderService, String id,
            boolean enabled, TrackerOptions options, DefaultEventMapper mapper, DefaultEventFilter filter,
            TrackerCallback callback) {
        this.context = context;
        this.source = source;
        this.customUserEventBuilderService = customUserEventBuilderService;
        this.id = id;
        this.enabled = enabled;
        this.options = options;
        this.mapper = mapper;
        this.filter = filter;
        this.callback = callback;
    }
}
