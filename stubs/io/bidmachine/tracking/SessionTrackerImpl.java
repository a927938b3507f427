// Stand-in for io.bidmachine.tracking.SessionTrackerImpl of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.tracking;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.utils.BMError;

public class SessionTrackerImpl {
    private final EventTracker eventTracker;

    public SessionTrackerImpl(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /** Passes the event to the tracker given at construction. */
    public void trackEvent(TrackingObject trackingObject, TrackEventType trackEventType, TrackEventInfo trackEventInfo, AdsType adsType, BMError error, EventData eventData) {
        eventTracker.trackEvent(trackingObject, trackEventType, trackEventInfo, adsType, error, eventData);
    }
}
