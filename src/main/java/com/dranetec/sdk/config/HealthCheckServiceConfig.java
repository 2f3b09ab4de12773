/*
 * Health-check config part holding the ping interval.
 */
package com.dranetec.sdk.config;

public class HealthCheckServiceConfig extends BaseConfig {
    /**
     * Seconds between two health checks.
     */
    public Integer pingInterval;

    static HealthCheckServiceConfig createDefault() {
        HealthCheckServiceConfig healthCheckServiceConfig = new HealthCheckServiceConfig();
        // 15 * 60 = 900 seconds, so one health check every 15 minutes by default.
        healthCheckServiceConfig.pingInterval = 15 * 60;

        return healthCheckServiceConfig;
    }
}
