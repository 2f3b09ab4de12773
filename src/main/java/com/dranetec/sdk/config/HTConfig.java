/*
 * Keeps one process-wide configuration, built lazily on the first getConfig call from per-section
 * defaults plus a base host read from SharedPreferences, falling back to a string resource. From
 * that host setApiUrls derives the endpoint URLs, including the two stored in the transmission
 * section. updateBaseUrl persists a new host and derives the URLs again, so getConfig must have
 * run first to set the shared instance and storage.
 */
package com.dranetec.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranetec.sdk.R;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HTConfig implements Serializable {
    private static final String BASE_API_URL = "base_API_URL";

    private static HTConfig sConfig;

    public String baseApiUrl;
    public String authenticationUrl;
    public String deviceInfoUrlBase;
    public String deviceSettingsUrl;

    public LocationConfig locationConfig;
    public DispatchConfig dispatchConfig;
    public HealthCheckServiceConfig healthCheckServiceConfig;
    public ActivityConfig activityConfig;

    private TransmissionConfig transmissionConfig;

    /**
     * Defaults to 55 minutes, that is 55 × 60,000 = 3,300,000 ms.
     */
    private long silentIntervalThresholdMilliseconds;

    private static HTConfig defaultConfig() {
        HTConfig config = new HTConfig();
        config.setTransmissionConfig(TransmissionConfig.createDefault());
        config.locationConfig = LocationConfig.createDefault();
        config.dispatchConfig = DispatchConfig.createDefault();
        config.healthCheckServiceConfig = HealthCheckServiceConfig.createDefault();
        config.activityConfig = ActivityConfig.createDefault();
        config.silentIntervalThresholdMilliseconds = TimeUnit.MINUTES.toMillis(55);

        return config;
    }

    private void setTransmissionConfig(TransmissionConfig transmissionConfig) {
        this.transmissionConfig = transmissionConfig;
    }

    private static void setApiUrls(String baseApiUrl) {
        sConfig.deviceInfoUrlBase = String.format(Locale.US, "https://%s/device-info/", baseApiUrl);
        sConfig.authenticationUrl = String.format(Locale.US, "https://%s/authenticate", baseApiUrl);
        sConfig.deviceSettingsUrl = String.format(Locale.US, "https://%s/device-settings", baseApiUrl);

        sConfig.getTransmissionConfig().eventApiUrl = String.format(Locale.US, "https://%s/events", baseApiUrl);
        sConfig.getTransmissionConfig().setCustomEventApiUrl(String.format(Locale.US, "https://%s/custom-events", baseApiUrl));
    }

    private static SharedPreferences sStorage;

    public long getSilentIntervalThresholdMilliseconds() {
        return silentIntervalThresholdMilliseconds;
    }

    public TransmissionConfig getTransmissionConfig() {
        return transmissionConfig;
    }

    public static HTConfig getConfig(Context context) {
        if (sConfig == null) {
            sConfig = defaultConfig();
            if (sStorage == null) {
                sStorage = context.getSharedPreferences(HTConfig.class.getName(), Context.MODE_PRIVATE);
            }

            // A host saved by updateBaseUrl takes precedence over the bundled resource value.
            sConfig.baseApiUrl = sStorage.getString(BASE_API_URL, context.getString(R.string.base_api_url));

            setApiUrls(sConfig.baseApiUrl);
        }

        return sConfig;
    }

    /**
     * Sets the host on the shared instance, queues the preference write with apply(), and rebuilds
     * all endpoint URLs at once rather than waiting for the write.
     */
    public void updateBaseUrl(String baseApiUrl) {
        sConfig.baseApiUrl = baseApiUrl;
        sStorage.edit().putString(BASE_API_URL, this.baseApiUrl).apply();

        setApiUrls(baseApiUrl);
    }

}
