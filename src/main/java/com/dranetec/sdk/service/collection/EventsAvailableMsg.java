package com.dranetec.sdk.service.collection;

/**
 * Posted after events were written to the database; Dispatch uploads them.
 */
public class EventsAvailableMsg {
}
