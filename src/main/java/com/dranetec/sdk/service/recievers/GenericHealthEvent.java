/*
 * Event-bus message carrying a health-related broadcast action string.
 */
package com.dranetec.sdk.service.recievers;

public class GenericHealthEvent {
    public final String eventType;

    public GenericHealthEvent(String eventType) {
        this.eventType = eventType;
    }
}
