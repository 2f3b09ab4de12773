/*
 * Empty event-bus message; its type alone signals a tracking stop.
 */
package com.dranetec.sdk.eventbus;

public class TrackingStopEvent {
}
