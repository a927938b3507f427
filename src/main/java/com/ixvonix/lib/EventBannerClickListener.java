/*
 * Handles a click on a banner event item: the fragment is told first, tagged with the source
 * "banner", then two analytics events are logged with the item's id.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;

import org.jetbrains.annotations.NotNull;

public final class EventBannerClickListener implements OnEventItemClickListener {
    public final EventFragment fragment;

    public EventBannerClickListener(EventFragment eventFragment) {
        this.fragment = eventFragment;
    }

    @Override
    public final void onItemClick(@NotNull EventItem eventItem) {
        String eventType;
        EventFragment eventFragment = this.fragment;
        eventFragment.onEventClicked(eventItem, "banner");
        // Only card and puzzle types get a name; any other type is sent as an empty "type" string
        // rather than being left out.
        int type = eventItem.getType();
        if (type == EventType.CARD.getType()) {
            eventType = "card";
        } else if (type == EventType.PUZZLE.getType()) {
            eventType = "puzzle";
        } else {
            eventType = "";
        }
        AnalyticsTracker.Companion analyticsTracker = AnalyticsTracker.companion;
        // Separate bundles are built for the two events, because only the second carries type and
        // from.
        Bundle recommendBundle = new Bundle();
        recommendBundle.putString("eventKey", eventItem.getId());
        analyticsTracker.logEvent(recommendBundle, "EventPage_Recommend_onClick");
        Bundle eventBundle = new Bundle();
        eventBundle.putString("eventKey", eventItem.getId());
        eventBundle.putString("type", eventType);
        eventBundle.putString("from", "recommend");
        analyticsTracker.logEvent(eventBundle, "EventPage_Event_onClick");
    }
}
