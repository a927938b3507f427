// Stand-in for io.bidmachine.c of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal event tracker.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

public class c implements EventTracker {
    private final List<Object[]> events = new ArrayList<>();

    /** No network here: the event is kept. */
    @Override
    public void trackEvent(TrackingObject trackingObject, TrackEventType trackEventType, TrackEventInfo trackEventInfo, AdsType adsType, BMError error, EventData eventData) {
        events.add(new Object[]{trackingObject, trackEventType, trackEventInfo, adsType, error, eventData});
    }

    /** The event type's name. */
    public static Object b(TrackEventType type) {
        return type.name();
    }
}
