package com.dranetec.sdk.models;

/**
 * Payload of an {@link Event}: activity, health or location data.
 */
public interface EventData {
}
