/*
 * Empty event-bus message; its type alone is the signal.
 */
package com.dranetec.sdk.eventbus;

public class PushStartEvent {
}
