/*
 * Owns the four broadcast receivers behind the health service. registerReceivers creates a fresh
 * instance of each and registers it on the stored context with its own intent filter.
 * unregisterReceivers unregisters whatever the fields hold. HealthServiceImpl calls them from
 * startService and stopService, so a register must come before the matching unregister for the
 * receivers to be removed.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Arrays;
import java.util.List;

public class RegistrationManager {

    private static final String TAG = "RegistrationManager";

    private final Context mContext;

    /**
     * Set only by registerReceivers and null until then.
     */
    private BootEventReceiver mBootReceiver;
    private BatteryEventReceiver mBatteryReceiver;
    private HTOtherHealthEventsReceiver mConfigurationUpdatesReceiver;
    private LocationProviderStateBroadcastReceiver mLocationProviderStateReceiver;

    public RegistrationManager(Context context) {
        this.mContext = context;
    }

    public void registerReceivers() {
        HTLogger.i(TAG, "Registering dynamic receivers");
        StaticUtilsAdapter utilsAdapter = StaticUtilsAdapter.sInstance;

        mBootReceiver = new BootEventReceiver();
        // Only the shutdown action is in this filter.
        IntentFilter intentFilter = utilsAdapter.createIntentFilter("android.intent.action.ACTION_SHUTDOWN");
        mContext.registerReceiver(mBootReceiver, intentFilter);

        mBatteryReceiver = new BatteryEventReceiver();
        // One receiver covers both the power-connection and the battery-level actions.
        IntentFilter batteryIntent = utilsAdapter.createIntentFilter("android.intent.action.ACTION_POWER_CONNECTED");
        batteryIntent.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        batteryIntent.addAction("android.intent.action.BATTERY_LOW");
        batteryIntent.addAction("android.intent.action.BATTERY_OKAY");
        mContext.registerReceiver(mBatteryReceiver, batteryIntent);

        mConfigurationUpdatesReceiver = new HTOtherHealthEventsReceiver();
        IntentFilter configurationActionsFilter = utilsAdapter.createIntentFilter("android.intent.action.MY_PACKAGE_REPLACED");
        mContext.registerReceiver(mConfigurationUpdatesReceiver, configurationActionsFilter);

        mLocationProviderStateReceiver = new LocationProviderStateBroadcastReceiver();
        IntentFilter locationAction = utilsAdapter.createIntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        mContext.registerReceiver(mLocationProviderStateReceiver, locationAction);
    }

    public void unregisterReceivers() {
        HTLogger.i(TAG, "Unregistering dynamic receivers");

        // Arrays.asList accepts null entries, so calling this before any registration still
        // reaches the loop.
        List<? extends BroadcastReceiver> receivers = Arrays.asList(
                mBootReceiver,
                mBatteryReceiver,
                mConfigurationUpdatesReceiver,
                mLocationProviderStateReceiver
        );

        for (BroadcastReceiver r : receivers) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered. Catching it per receiver logs the failure and lets the remaining
            // receivers still be unregistered.
            try {
                mContext.unregisterReceiver(r);
            } catch (IllegalArgumentException e) {
                HTLogger.w(TAG, "Cannot unregister receiver " + (r != null ? r.getClass().getSimpleName() : "null"));
            }
        }

    }

}
