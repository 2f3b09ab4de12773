/*
 * Payload of health events: a required value string that names a status change and an optional
 * hint that adds detail. The constants are the value strings the SDK emits, and HINT_FOR_ACTIONS
 * turns broadcast Intent actions into hint strings. Equality compares value and hint, and two null
 * hints count as equal.
 */
package com.dranetec.sdk.models;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HealthData implements EventData {

    public static final String LOCATION_PERMISSION_DENIED = "location.permission_denied";
    public static final String LOCATION_PERMISSION_GRANTED = "location.permission_granted";
    public static final String ACTIVITY_PERMISSION_DENIED = "activity.permission_denied";
    public static final String ACTIVITY_PERMISSION_GRANTED = "activity.permission_granted";
    public static final String LOCATION_ENABLED = "location.enabled";
    public static final String LOCATION_DISABLED = "location.disabled";
    public static final String BATTERY_CHARGING = "battery.charging";
    public static final String BATTERY_DISCHARGING = "battery.discharging";
    public static final String BATTERY_LOW = "battery.low";
    public static final String BATTERY_BACK_TO_NORMAL = "battery.back_to_normal";
    public static final String SOFTWARE_RESOLUTION = "resumption.software";
    public static final String SOFTWARE_FAILURE = "outage.software";
    public static final String OUTAGE_DENIED = "outage.denied";
    public static final String RESUMPTION_GRANTED = "resumption.granted";
    public static final String STATUS_UPDATE = "status.update";
    /**
     * Formatted with two string arguments, the sensor name and then an accuracy suffix; e.g. "gps"
     * and "high" give sensor.name='gps', sensor.accuracy.high.
     */
    public static final String SENSOR_STATUS_CHANGE_HINT_TEMPLATE = "sensor.name='%s', sensor.accuracy.%s";
    /**
     * Package-private, so only code in this package, such as OneTimeNotificationsProducer, can
     * build pause and resume events from it.
     */
    static final String TRACKING_PAUSED = "outage.stopped";
    static final String TRACKING_RESUMED = "resumption.started";

    /**
     * Holds two entries keyed by Intent action string; a lookup for any other action returns null.
     */
    public static final Map<String, String> HINT_FOR_ACTIONS;

    static {
        HINT_FOR_ACTIONS = new HashMap<>(4);
        HINT_FOR_ACTIONS.put(Intent.ACTION_MY_PACKAGE_REPLACED, "application.updated"); // Handle app update
        HINT_FOR_ACTIONS.put(Intent.ACTION_LOCALE_CHANGED, "locale.changed"); // Handle locale change
    }

    public final @NonNull String value;

    public final @Nullable String hint;

    public HealthData(@NonNull String value, @Nullable String hint) {
        this.value = value;
        this.hint = hint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass never equals a HealthData.
        if (o == null || HealthData.class != o.getClass()) return false;
        HealthData that = (HealthData) o;
        return Objects.equals(value, that.value) &&
                Objects.equals(hint, that.hint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, hint);
    }

    @Override
    public @NonNull String toString() {
        return "HealthData{" +
                "value='" + value + '\'' +
                ", hint='" + hint + '\'' +
                '}';
    }

}
