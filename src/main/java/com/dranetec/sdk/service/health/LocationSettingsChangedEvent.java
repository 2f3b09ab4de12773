/*
 * Event-bus message whose eventType names the location settings change.
 */
package com.dranetec.sdk.service.health;

public class LocationSettingsChangedEvent {
    public final String eventType;

    public LocationSettingsChangedEvent(String eventType) {
        this.eventType = eventType;
    }
}
