/*
 * Reacts to location-provider changes by posting a LocationSettingsChangedEvent with the current
 * enabled state, which HealthServiceImpl compares with its stored flag. When providers are off
 * during active tracking it also posts a sticky TrackingErrorEvent.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.dranetec.sdk.BaseBroadcastReceiver;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.TrackingError;
import com.dranetec.sdk.eventbus.TrackingErrorEvent;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.service.health.LocationSettingsChangedEvent;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import org.greenrobot.eventbus.EventBus;

public class LocationProviderStateBroadcastReceiver extends BaseBroadcastReceiver {

    private static final String TAG = "LocationProviderStateBR";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any other action is ignored, after the base class has already seen the intent.
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())){
            return;
        }

        CoreSDKState coreSdkState = CoreSDKState.getInstance(new DataStore(context.getApplicationContext()));
        boolean enabled = StaticUtilsAdapter.sInstance.isLocationProvidersEnabled(context);
        LocationSettingsChangedEvent event;

        if (enabled) {
            HTLogger.d(TAG, "Generating location_provider.granted event");
            event = new LocationSettingsChangedEvent("LOCATION_PRODIVER_ENABLED");
        } else {
            HTLogger.d(TAG, "Generating location_provider.denied event");
            event = new LocationSettingsChangedEvent("LOCATION_PROVIDER_DISABLED");
        }

        EventBus.getDefault().post(event);

        // Posted sticky so a subscriber that registers later still receives the GPS-disabled
        // error. It needs providers off and the SDK both tracking and initialized.
        if (!enabled && coreSdkState.isTracking() && coreSdkState.isInitialized()) {
            EventBus.getDefault().postSticky(new TrackingErrorEvent(new TrackingError(TrackingError.GPS_PROVIDER_DISABLED_ERROR)));
        }
    }

}
