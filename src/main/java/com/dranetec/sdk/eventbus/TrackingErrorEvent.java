package com.dranetec.sdk.eventbus;

import com.dranetec.sdk.TrackingError;

/**
 * Carries a tracking error to TrackingStateObserver.
 */
public class TrackingErrorEvent {
    /**
     * Set once at construction and never changed.
     */
    public final TrackingError error;

    public TrackingErrorEvent(TrackingError error) {
        this.error = error;
    }
}
