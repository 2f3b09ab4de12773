/*
 * Empty event-bus message; its type alone is the signal.
 */
package com.dranetec.sdk.service.healthcheck;

public class DeviceConnectionChangedEvent {
}
