package com.dranetec.sdk.networking;

/**
 * Posted when the server refuses the publishable key; ServiceManager stops collection.
 */
public class AccessDeniedEvent {
}
