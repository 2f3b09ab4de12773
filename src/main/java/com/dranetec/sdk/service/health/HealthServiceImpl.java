/*
 * Turns device and OS signals into health events for the collection pipeline. Receivers registered
 * through RegistrationManager post battery, boot, location-provider and other events on the
 * default EventBus. The subscriber methods here compare those events with flags kept in
 * CoreSDKState, build events with the EventFactory and pass them to CollectionPipeline.sendEvents.
 * startService must run before any handler can run: it creates the factory, registers on the bus
 * and the receivers, and reports any difference between the current location and battery state and
 * the stored flags. Most handlers return early unless CoreSDKState reports tracking.
 */
package com.dranetec.sdk.service.health;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.models.ForceLocationUpdateEvent;
import com.dranetec.sdk.models.HealthData;
import com.dranetec.sdk.permissions.PermissionTransition;
import com.dranetec.sdk.service.HTService;
import com.dranetec.sdk.service.collection.CollectionPipeline;
import com.dranetec.sdk.service.health.receivers.RegistrationManager;
import com.dranetec.sdk.service.healthcheck.HealthCheckEvent;
import com.dranetec.sdk.service.healthcheck.ServiceRestartedEvent;
import com.dranetec.sdk.service.recievers.BatteryEvent;
import com.dranetec.sdk.service.recievers.BootEvent;
import com.dranetec.sdk.service.recievers.GenericHealthEvent;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthServiceImpl implements HTService {

    private static final String TAG = "HealthServiceImpl";
    private final Context context;
    private final CoreSDKState mCoreSDKState;
    private final CollectionPipeline collectionPipeline;
    private final RegistrationManager mRegistrationManager;
    /**
     * Guards startService so a second call does not register this subscriber or the receivers
     * again; EventBus rejects registering the same subscriber twice.
     */
    private boolean isServiceRunning;
    /**
     * Null until startService; handlers can only run after that method registers this object,
     * which happens after the factory is set.
     */
    private EventFactory mEventFactory;
    /**
     * Read once from HTConfig; a health check forces a location update when no event was sent for
     * longer than this.
     */
    private final long mSilentIntervalThresholdMilliseconds;

    public HealthServiceImpl(Context context, HTConfig config, CollectionPipeline collectionPipeline, CoreSDKState coreSdkState) {
        this.context = context;
        this.mCoreSDKState = coreSdkState;
        this.collectionPipeline = collectionPipeline;
        this.isServiceRunning = false;
        mRegistrationManager = new RegistrationManager(context);
        mSilentIntervalThresholdMilliseconds = config.getSilentIntervalThresholdMilliseconds();
    }

    /**
     * Sends a health event with the transition's value and hint when a permission transition
     * happened, then persists the state whether or not one happened. On a transition it also posts
     * a LocationSettingsChangedEvent, so onLocationSettingsChangedEvent re-checks the provider.
     */
    private void postPermissionChangedIfRequired() {
        PermissionTransition permissionTransition = new PermissionTransition(mCoreSDKState, context);

        if (permissionTransition.isTransitionHappened()) {
            HTLogger.d(TAG, "Recognized L0 permission change event");
            collectionPipeline.sendEvents(Collections.singletonList(mEventFactory.getHealthEvent(permissionTransition.getTransitionEventValue(), permissionTransition.getTransitionHint())));
        }

        permissionTransition.persistState();

        if (permissionTransition.isTransitionHappened()) {
            EventBus.getDefault().post(new LocationSettingsChangedEvent(permissionTransition.locationPermissionNowAvailable ? "LOCATION_PRODIVER_ENABLED" : "LOCATION_PROVIDER_DISABLED"));
        }
    }

    /**
     * Sends one status.update event for each of charging and low battery whose reading differs
     * from CoreSDKState or is unset there. Example: stored charging flag null and isCharging
     * returns 1, so battery.charging is sent and true is stored; a later 1 adds nothing, and any
     * other non-zero value gives battery.discharging. The list may be empty.
     */
    private void updateBatteryStatus() {
        List<Event> events = new ArrayList<>(3);

        // 0 means the charging state is unknown, 1 means charging
        int charging = StaticUtilsAdapter.sInstance.isCharging(context);
        if (charging != 0) {
            boolean isCharging = charging == 1;
            if (mCoreSDKState.isCharging() == null || mCoreSDKState.isCharging() != isCharging) {
                events.add(mEventFactory.getHealthEvent("status.update", isCharging ? "battery.charging" : "battery.discharging"));
                mCoreSDKState.setIsCharging(isCharging);
            }
        }

        // 0 means the battery level state is unknown, 1 means low battery
        int lowBatteryStatus = StaticUtilsAdapter.sInstance.getBatteryStatus(context);
        if (lowBatteryStatus != 0) {
            boolean isLowBattery = lowBatteryStatus == 1;
            if (mCoreSDKState.isLowBattery() == null || isLowBattery != mCoreSDKState.isLowBattery()) {
                events.add(mEventFactory.getHealthEvent("status.update", isLowBattery ? "battery.low" : "battery.back_to_normal"));
                mCoreSDKState.setIsLowBattery(isLowBattery);
            }
        }

        collectionPipeline.sendEvents(events);

    }

    /**
     * Once tracking is on, updates the stored battery flags from the action and sends exactly one
     * status.update event with a hint from BatteryEvent.BATTERY_ACTIONS.
     */
    @Subscribe
    public void onBatteryEvent(BatteryEvent batteryEvent) {
        String eventType = batteryEvent.eventType;
        HTLogger.d(TAG, "Received battery event in health service : " + eventType);

        if (!mCoreSDKState.isTracking()) {
            return;
        }

        String hint = BatteryEvent.BATTERY_ACTIONS.get(eventType);

        if (eventType.equals("android.intent.action.ACTION_POWER_CONNECTED") || eventType.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
            mCoreSDKState.setIsCharging(eventType.equals("android.intent.action.ACTION_POWER_CONNECTED"));
            // Only a status of 1 counts as low, so an unknown 0 stores false.
            boolean isLowBattery = StaticUtilsAdapter.sInstance.getBatteryStatus(context) == 1;
            mCoreSDKState.setIsLowBattery(isLowBattery);
            // Unplugging reports the battery level instead: a status of 1 picks the BATTERY_LOW
            // hint, anything else the BATTERY_OKAY hint.
            if (eventType.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                hint = BatteryEvent.BATTERY_ACTIONS.get(
                    mCoreSDKState.isLowBattery() ? "android.intent.action.BATTERY_LOW" : "android.intent.action.BATTERY_OKAY"
                );
            }
        } else if (eventType.equals("android.intent.action.BATTERY_LOW") || eventType.equals("android.intent.action.BATTERY_OKAY")) {
            mCoreSDKState.setIsLowBattery(eventType.equals("android.intent.action.BATTERY_LOW"));
        }

        Event event = mEventFactory.getHealthEvent("status.update", hint);
        collectionPipeline.sendEvents(Collections.singletonList(event));
    }

    /**
     * Sticky, so a pending boot or shutdown event is delivered when startService registers. While
     * tracking is off the method returns before removeStickyEvent, so the event stays on the bus.
     */
    @Subscribe(sticky = true)
    public void onBootEvent(BootEvent bootEvent) {
        HTLogger.d(TAG, "Received bootEvent event in health service : " + bootEvent.eventType);

        if (!mCoreSDKState.isTracking()) {
            return;
        }

        Event healthEvent = null;

        // Shutdown maps to an outage and boot-completed to a resumption; any other type sends
        // nothing.
        switch(bootEvent.eventType) {
            case "android.intent.action.ACTION_SHUTDOWN":
                healthEvent = mEventFactory.getHealthEvent("outage.software", "os.shutdown");
                break;
            case "android.intent.action.BOOT_COMPLETED":
                healthEvent = mEventFactory.getHealthEvent("resumption.software", "os.booted");
                break;
        }

        if (healthEvent != null) {
            collectionPipeline.sendEvents(Collections.singletonList(healthEvent));
        }

        EventBus.getDefault().removeStickyEvent(bootEvent);
    }

    /**
     * Handler for {@link HealthCheckEvent} events
     * notifies collection pipeline about events requiring notification
     * on every health check
     *  @param healthCheckEvent
     */
    @Subscribe(sticky = true)
    public void onHealthCheckEvent(HealthCheckEvent healthCheckEvent) {
        HTLogger.d(TAG, "Received health check event in health service");

        if (!mCoreSDKState.isTracking()) {
            return;
        }

        // The check time is stored and the sticky event removed only when tracking is on.
        postPermissionChangedIfRequired();
        mCoreSDKState.setLastCheck(StaticUtilsAdapter.sInstance.getTime());
        EventBus.getDefault().removeStickyEvent(healthCheckEvent);

        long lastEventSentTimestamp = mCoreSDKState.getLastEventSentTimestamp();
        HTLogger.d(TAG, "Got lastEventTimestamp as " + lastEventSentTimestamp + ", and current is " + StaticUtilsAdapter.sInstance.getTime());
        // A value of -1 skips this test. Example: threshold 300000, last sent 1000000, now
        // 1400000; the gap of 400000 exceeds the threshold, so unless offline a
        // ForceLocationUpdateEvent is posted.
        if (lastEventSentTimestamp != -1 && StaticUtilsAdapter.sInstance.getTime() - lastEventSentTimestamp > mSilentIntervalThresholdMilliseconds && !mCoreSDKState.isOffline()) {
            HTLogger.d(TAG, "Repeating last location update");
            EventBus.getDefault().post(new ForceLocationUpdateEvent());
        }
    }

    /**
     * Has no tracking check and never reads its argument, which is why startService can pass null.
     * An event is sent only when the live provider state differs from the stored flag.
     */
    @Subscribe
    public void onLocationSettingsChangedEvent(@Nullable LocationSettingsChangedEvent event) {
        HTLogger.d(TAG, "Received Location settings change event in health service");

        boolean nowLocationProviderEnabled = StaticUtilsAdapter.sInstance.isLocationProvidersEnabled(context);
        boolean wasLocationProviderEnabled = mCoreSDKState.isLocationProviderEnabled();
        Event healthEvent = null;

        if (!nowLocationProviderEnabled && wasLocationProviderEnabled) {
            // location provider disabled event
            HTLogger.d(TAG, "Received L0 location provider disabled event");
            healthEvent = mEventFactory.getHealthEvent("outage.denied", "location.disabled");
            mCoreSDKState.setIsLocationProviderEnabled(false);
        } else if (nowLocationProviderEnabled && !wasLocationProviderEnabled) {
            HTLogger.d(TAG, "Received L0 location provider enabled event");
            // Like the disabled branch, the stored provider flag is updated here.
            healthEvent = mEventFactory.getHealthEvent("resumption.granted", "location.enabled");
            mCoreSDKState.setIsLocationProviderEnabled(true);
        }

        if (healthEvent != null) {
            collectionPipeline.sendEvents(Collections.singletonList(healthEvent));
        }
    }

    /**
     * Unmapped actions send no event but are still removed from the sticky store once tracking is
     * on.
     */
    @Subscribe(sticky = true)
    public void onOtherHealthChangeEvent(GenericHealthEvent genericHealthEvent) {
        HTLogger.d(TAG, "Received other health change event in health service :" + genericHealthEvent.eventType);
        if (!mCoreSDKState.isTracking()) {
            return;
        }
        String healthHintValue = HealthData.HINT_FOR_ACTIONS.get(genericHealthEvent.eventType);
        if (healthHintValue != null) {
            Event event = mEventFactory.getHealthEvent("status.update", healthHintValue);
            collectionPipeline.sendEvents(Collections.singletonList(event));
        }
        EventBus.getDefault().removeStickyEvent(genericHealthEvent);
    }

    /**
     * Has no tracking check. The outage event is timed at event.lastAlive, while the resumption
     * uses the factory's default time.
     */
    @Subscribe
    public void onServiceRestarted(ServiceRestartedEvent event) {
        HTLogger.d(TAG, "received L0 service restarted event for last alive " + event.lastAlive);
        Event resumptionEvent = mEventFactory.getHealthEvent("resumption.software", null);
        Event outageEvent = mEventFactory.getHealthEventForTime("outage.software", null, event.lastAlive);
        List<Event> events = Arrays.asList(resumptionEvent, outageEvent);
        collectionPipeline.sendEvents(events);
    }

    @Override
    public void startService() {
        if (isServiceRunning) {
            return;
        }

        HTLogger.i(TAG, "started health service");
        // register delivers pending sticky events at once, and their handlers already need
        // mEventFactory.
        this.mEventFactory = new EventFactory();
        EventBus.getDefault().register(this);
        mRegistrationManager.registerReceivers();
        isServiceRunning = true;
        // The stored check time is set here, before the initial sync reports any location or
        // battery state that differs from CoreSDKState.
        mCoreSDKState.setLastCheck(StaticUtilsAdapter.sInstance.getTime());
        onLocationSettingsChangedEvent(null);
        updateBatteryStatus();
    }

    @Override
    public void stopService() {
        // Clears the flag so startService can run again; RegistrationManager logs and skips
        // receivers it cannot unregister.
        HTLogger.i(TAG, "stopping health service");
        isServiceRunning = false;
        EventBus.getDefault().unregister(this);
        mRegistrationManager.unregisterReceivers();
    }

}
