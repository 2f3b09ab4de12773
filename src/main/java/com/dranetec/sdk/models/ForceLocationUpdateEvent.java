package com.dranetec.sdk.models;

/**
 * Asks the location service for one location event now.
 */
public class ForceLocationUpdateEvent {
}
