/*
 * Carries event upload settings: a fixed batch size of 50 and the event and custom-event URLs,
 * which HTConfig fills in from the base host.
 */
package com.dranetec.sdk.config;

public class TransmissionConfig extends BaseConfig {
    public final Integer batchSize = 50;
    public String eventApiUrl;
    private String customEventApiUrl;

    static TransmissionConfig createDefault() {
        return new TransmissionConfig();

    }

    public String getCustomEventApiUrl() {
        return customEventApiUrl;
    }

    void setCustomEventApiUrl(String customEventApiUrl) {
        this.customEventApiUrl = customEventApiUrl;
    }
}
