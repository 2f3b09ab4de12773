/*
 * Event-bus message carrying a battery broadcast action, which BATTERY_ACTIONS turns into a health
 * hint.
 */
package com.dranetec.sdk.service.recievers;

import java.util.HashMap;
import java.util.Map;

public class BatteryEvent {
    /**
     * Battery broadcast actions and the health hint each one gives.
     */
    public static Map<String, String> BATTERY_ACTIONS = new HashMap<>(4);

    static {
        // Only these four actions have a hint; looking up any other action in the map gives null.
        BATTERY_ACTIONS.put("android.intent.action.ACTION_POWER_CONNECTED", "battery.charging");
        BATTERY_ACTIONS.put("android.intent.action.ACTION_POWER_DISCONNECTED", "battery.discharging");
        BATTERY_ACTIONS.put("android.intent.action.BATTERY_LOW", "battery.low");
        BATTERY_ACTIONS.put("android.intent.action.BATTERY_OKAY", "battery.back_to_normal");
    }

    /**
     * Holds the raw action; for example, ACTION_POWER_CONNECTED maps to "battery.charging".
     */
    public final String eventType;

    public BatteryEvent(String action) {
        this.eventType = action;
    }
}
