/*
 * Empty event-bus message; its type alone signals a tracking start.
 */
package com.dranetec.sdk.eventbus;

public class TrackingStartEvent {
}
