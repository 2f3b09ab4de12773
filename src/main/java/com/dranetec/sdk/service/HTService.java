package com.dranetec.sdk.service;

/**
 * A collection service that ServiceManager starts and stops.
 */
public interface HTService {
    /**
     * Returns nothing, so a failed start is not reported through this call.
     */
    void startService();

    void stopService();
}
