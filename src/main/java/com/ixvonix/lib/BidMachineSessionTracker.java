/*
 * Session tracker that reports each event twice. It first goes through the SessionTrackerImpl
 * behaviour it extends, built with the EventTracker given to the constructor. It then passes the
 * event to a second tracker that it creates and keeps for its whole lifetime.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.SessionTrackerImpl;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

public final class BidMachineSessionTracker extends SessionTrackerImpl {
    /**
     * Created once per instance and never replaced, and every tracked event is also handed to it.
     */
    @NonNull
    private final io.bidmachine.c bidMachineEventTracker = new io.bidmachine.c();

    public BidMachineSessionTracker(@NonNull EventTracker eventTracker) {
        super(eventTracker);
    }

    @Override
    public void trackEvent(@NonNull TrackingObject trackingObject, @NonNull TrackEventType trackEventType, @Nullable TrackEventInfo trackEventInfo, @Nullable AdsType adsType, @Nullable BMError error, @Nullable EventData eventData) {
        // The superclass call runs first, so if it throws, the second tracker never receives that
        // event.
        super.trackEvent(trackingObject, trackEventType, trackEventInfo, adsType, error, eventData);
        this.bidMachineEventTracker.trackEvent(trackingObject, trackEventType, trackEventInfo, adsType, error, eventData);
    }
}
