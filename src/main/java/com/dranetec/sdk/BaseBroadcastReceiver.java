package com.dranetec.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.service.health.receivers.BootEventReceiver;

/**
 * The `BaseBroadcastReceiver` acts as a base receiver that brings the SDK service
 * back up when tracking was active and the service isn't running.
 */
public class BaseBroadcastReceiver
        extends BroadcastReceiver {
    private static final String TAG = BaseBroadcastReceiver.class.getSimpleName();


    /**
     * This method  receives the callback for the subscribed intents and then
     * calls the {@link CoreSDKProvider} to start the service.
     *
     * @param context The receiver context.
     * @param intent  It contains the information regarding the event.
     */
    @Override
    public void onReceive(Context context,
                          Intent intent) {
        // A running service needs no action, so the receiver returns before touching persisted
        // state.
        if (CoreSDKProvider.isDraneTecServiceRunning(context)) {
            return;
        }
        DataStore dataStore = new DataStore(context.getApplicationContext());
        CoreSDKState coreSDKState = CoreSDKState.getInstance(dataStore);
        // Only restart when tracking was left on and initialization completed; otherwise the event
        // is ignored.
        if (coreSDKState.isTracking() && coreSDKState.isInitialized()) {
            // Logging is initialized here because the receiver can run in a fresh process before
            // any SDK setup.
            HTLogger.initialize(context);

            String serviceAction;

            // Boot events start the service, any other event restarts it
            if (this instanceof BootEventReceiver) {
                serviceAction = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_START";
            } else {
                serviceAction = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_RESTART";
            }

            HTLogger.d(TAG, "Starting dranetec core sdk service with action " + serviceAction);
            CoreSDKProvider.startDraneTecService(context, HTConfig.getConfig(context), serviceAction);
        }
    }
}
