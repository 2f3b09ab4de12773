package com.dranetec.sdk.service.healthcheck;

public class ServiceRestartedEvent {
    /**
     * Epoch ms of the last health check before the restart.
     */
    public final long lastAlive;

    /**
     * lastAlive is epoch ms; subtract it from the current epoch ms to get the gap.
     */
    public ServiceRestartedEvent(long lastAlive) {
        this.lastAlive = lastAlive;
    }
}
