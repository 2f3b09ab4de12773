/*
 * Takes the stored and the live location-permission flags once, at construction, so every answer
 * refers to that moment. A caller checks isTransitionHappened, reads the health event value and
 * hint for the new state, then calls persistState so the next instance compares against the new
 * value.
 */
package com.dranetec.sdk.permissions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.models.HealthData;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

/**
 * Compares the location permission stored in the SDK state with the live one and names the
 * health event of a change.
 */
public class PermissionTransition {
    private final CoreSDKState mCoreSDKState;
    private final boolean mLocationPermissionWasAvailable;
    public final boolean locationPermissionNowAvailable;

    public PermissionTransition(CoreSDKState coreSDKState, Context context) {
        mCoreSDKState = coreSDKState;
        // This is the value the last persistState saved; it is read before this instance's own
        // persistState can change it.
        mLocationPermissionWasAvailable = coreSDKState.isLocationPermissionsGranted();
        locationPermissionNowAvailable = StaticUtilsAdapter.sInstance.isLocationPermissionAvailable(context);
    }

    public boolean isTransitionHappened() {
        return mLocationPermissionWasAvailable != locationPermissionNowAvailable;
    }

    @NonNull
    public String getTransitionEventValue() {
        // Granted gives the resumption event and denied gives the outage event; this only means
        // something when a transition happened.
        return locationPermissionNowAvailable ? HealthData.RESUMPTION_GRANTED : HealthData.OUTAGE_DENIED;
    }

    public String getTransitionHint() {
        return locationPermissionNowAvailable
                ? HealthData.LOCATION_PERMISSION_GRANTED : HealthData.LOCATION_PERMISSION_DENIED;
    }

    public void persistState() {
        mCoreSDKState.setIsLocationPermissionGiven(locationPermissionNowAvailable);
    }
}
