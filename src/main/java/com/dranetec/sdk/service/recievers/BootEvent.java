/*
 * Event-bus message carrying the boot or shutdown broadcast action.
 */
package com.dranetec.sdk.service.recievers;

public class BootEvent {
    public final String eventType;

    public BootEvent(String eventType) {
        this.eventType = eventType;
    }
}
