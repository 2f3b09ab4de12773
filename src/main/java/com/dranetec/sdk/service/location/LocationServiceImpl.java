/*
 * Requests fused location updates with settings taken from a TrackingMode and forwards the
 * resulting location events to the CollectionPipeline. A run starts in START mode, which asks for
 * one fix. It then moves to CRITICAL, which collects five fixes or sends what it has after a
 * 50-second timeout, and then settles on the mode that matches the current activity. Activity
 * changes, forced updates, location setting changes and push starts arrive through the default
 * EventBus once startService registers the instance. The location callback, the CRITICAL timeout
 * and a background Timer all share the events buffer, which dropEvents flushes to the pipeline.
 */
package com.dranetec.sdk.service.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.TrackingError;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.eventbus.PushStartEvent;
import com.dranetec.sdk.eventbus.TrackingErrorEvent;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.models.ForceLocationUpdateEvent;
import com.dranetec.sdk.service.HTService;
import com.dranetec.sdk.service.collection.CollectionPipeline;
import com.dranetec.sdk.service.health.LocationSettingsChangedEvent;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
    Collects the location data, based on the permissions provided to the app.
 */
public class LocationServiceImpl implements HTService, OnSuccessListener<Location> {

    private static final String TAG = "LocationServiceImpl";

    // CONTEXT
    private final Context mContext;
    private final HTConfig config;
    private final CoreSDKState mCoreSDKState;

    // FORMATTER
    private final CollectionPipeline mCollectionPipeline;
    private EventFactory mEventFactory;

    // LOCATION
    private final FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * This is the looper of the thread that constructs the service, and both the fused and GPS
     * location callbacks are delivered on it.
     */
    private final Looper looper = Looper.myLooper();
    private LocationCallback locationUpdateCallback;
    /**
     * Created on the constructing thread; it only carries the CRITICAL timeout.
     */
    private final Handler handler = new Handler();
    private Runnable criticalModeTimeOut;
    /**
     * Stops startService from starting twice; stopService and a provider-disabled event clear it.
     */
    private boolean isServiceRunning = false;

    /**
     * Null before the first mode runs and right after an activity change; a null value makes the
     * next runTrackingModeActivity go through CRITICAL.
     */
    private TrackingMode currentTrackingMode = null;
    /**
     * Activity name passed to TrackingMode.fromActivity; any name that matches no case maps to
     * DEFAULT.
     */
    private String currentActivity = "";
    /**
     * Last location of the most recent update batch, kept as the final fallback in onSuccess.
     */
    private Location lastKnownLocation = null;

    // BATCHING
    private List<Event> events = new Vector<>();
    /**
     * Polls location availability in the background; it is replaced on every START and cancelled
     * by stopService.
     */
    private Timer emergencyTimer;

    public LocationServiceImpl(final Context context,
                               HTConfig config,
                               CollectionPipeline collectionPipeline,
                               CoreSDKState coreSDKState)
    {
        mContext = context;
        this.config = config;
        mCoreSDKState = coreSDKState;
        mCollectionPipeline = collectionPipeline;

        mEventFactory = new EventFactory();

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);

        // For each delivered batch, the callback converts the locations to buffered events, then
        // decides whether to send the buffer and whether to advance the mode.
        locationUpdateCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    HTLogger.i(TAG, "Processing L0 location event: " + location.toString());

                    boolean isFakeLocation = location.isFromMockProvider();

                    if (isFakeLocation && mCoreSDKState.isFakeLocationProhibited()) {
                        HTLogger.d(TAG, "Ignoring location from mock provider");
                        // Skips only this location; later locations in the same result and the
                        // send and mode steps below still run.
                        continue;
                    }

                    Event event = mEventFactory.getLocationEventFromLocation(location,
                        isFakeLocation ? true : null // sends true only if location is from mock provider
                    );
                    events.add(event);
                }

                // The last location is stored even when every location in the batch was skipped as
                // mock.
                lastKnownLocation = locationResult.getLastLocation();

                HTLogger.d(TAG,
                    currentTrackingMode.mode + " | "
                        + locationResult.getLastLocation().getLatitude()
                        + " - " + locationResult.getLastLocation().getLongitude()
                        + " - " + locationResult.getLastLocation().getBearing() + " | "
                        + currentActivity + " | " + events.size()
                );

                // True only in CRITICAL once CRITICAL.numUpdates (5) events are buffered, e.g.
                // after the fifth fix the size is 5.
                boolean eventsSizeReached = currentTrackingMode == TrackingMode.CRITICAL && events.size() >= TrackingMode.CRITICAL.numUpdates;

                // Every case except a CRITICAL batch that is still incomplete sends the buffer; a
                // copy is sent so the shared list can be cleared immediately afterwards.
                if (!(currentTrackingMode == TrackingMode.CRITICAL && !eventsSizeReached)) {
                    // In CRITICAL mode events are batched until the max no of updates is received
                    mCollectionPipeline.sendEvents((new ArrayList<>(events)));
                    events.clear();
                }

                // START advances after its single fix and CRITICAL after its full batch, while
                // activity modes keep their request running unchanged.
                if (currentTrackingMode == TrackingMode.START || eventsSizeReached) {
                    runTrackingModeActivity();
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability availability) {
            }
        };

        // If the mode is still CRITICAL after the 50-second timeout, the partial batch is sent and
        // the mode advances; for example, three fixes received in 50 s go out as a batch of three.
        criticalModeTimeOut = new Runnable() {
            @Override
            public void run() {
                if (currentTrackingMode == TrackingMode.CRITICAL) {
                    dropEvents();
                    runTrackingModeActivity();
                }
            }
        };
    }

    /**
     * A second call sends nothing, because the buffer is empty after the first call.
     */
    private void dropEvents() {
        if (!events.isEmpty()) {
            mCollectionPipeline.sendEvents(new ArrayList<>(events));
            events.clear();
        }
    }

    private void requestLocationUpdates(@NonNull TrackingMode trackingMode) {
        // For example, ACTIVITY_DRIVE (10 s, 40 m) asks for fixes every 5 s, delivered at most 10
        // s apart and at least 40 m apart, while START and CRITICAL use 0 for both filters.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(trackingMode.priority); // high accuracy
        locationRequest.setInterval(trackingMode.durationFilter / 2); // this is needed to throttle location updates
        locationRequest.setMaxWaitTime(trackingMode.durationFilter); // this is the actual batching option
        locationRequest.setSmallestDisplacement(trackingMode.distanceFilter);
        // A value of -1 means no update limit or no expiry, so the setter is skipped; START limits
        // to 1 update, and CRITICAL limits to 5 updates with a 50000 ms expiry.
        if (trackingMode.numUpdates != -1) {
            locationRequest.setNumUpdates(trackingMode.numUpdates);
        }
        if (trackingMode.expirationDuration != -1) {
            locationRequest.setExpirationDuration(trackingMode.expirationDuration);
        }

        // Callers set currentTrackingMode before this call, so if a SecurityException occurs it is
        // only logged and the mode field still shows the new mode.
        try {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationUpdateCallback, looper);
        } catch (SecurityException e) {
            HTLogger.e(TAG, "Security exception occurred while requesting location updates " + e.getLocalizedMessage());
        }
    }

    /**
     * From any mode other than CRITICAL, this first goes through CRITICAL and returns. Only when
     * called from CRITICAL does it cancel the timeout, flush the partial batch and switch to the
     * activity mode. If the target already equals the current mode, the same request is simply
     * issued again.
     */
    private void runTrackingModeActivity() {
        TrackingMode aggressiveSettings = TrackingMode.fromActivity(currentActivity);

        if (aggressiveSettings != currentTrackingMode) {
            if (currentTrackingMode != TrackingMode.CRITICAL) {
                runTrackingModeCritical();
                return;
            }

            // if the current setting mode is critical cancel it's callbacks
            handler.removeCallbacks(criticalModeTimeOut);
            dropEvents();
        }

        HTLogger.d(TAG, "run-TrackingMode: " + aggressiveSettings.mode);
        currentTrackingMode = aggressiveSettings;
        requestLocationUpdates(aggressiveSettings);
    }

    private void runTrackingModeCritical() {
        HTLogger.d(TAG, "run-TrackingMode: " + TrackingMode.CRITICAL.mode);

        // remove existing timeOut and drop any existing unsent events
        handler.removeCallbacks(criticalModeTimeOut);
        dropEvents();

        // set timeout for critical event to mimic f-d accuracy
        currentTrackingMode = TrackingMode.CRITICAL;
        requestLocationUpdates(TrackingMode.CRITICAL);

        // The timeout equals CRITICAL's own 50 s expiry, so the mode still advances when fewer
        // than five fixes arrive before the request expires.
        handler.postDelayed(criticalModeTimeOut, TrackingMode.CRITICAL.expirationDuration);
    }

    /**
     * Restarts the cycle: buffered events are discarded without being sent, the emergency timer is
     * replaced, and a single fix is requested.
     */
    private void runTrackingModeStart() {
        HTLogger.d(TAG, "run-TrackingMode: " + TrackingMode.START.mode);

        if (!events.isEmpty()) events.clear();

        if (emergencyTimer != null) {
            emergencyTimer.cancel();
            emergencyTimer = null;
        }

        // emergency timer task first runs five seconds before the CRITICAL mode timeout,
        // then every five seconds less than the silent interval threshold
        emergencyTimer = new Timer();
        // For example, the first run is at 50000 - 5000 = 45000 ms, and a 60000 ms silent
        // threshold gives a 55000 ms period; Timer rejects a period that is not positive, so the
        // threshold must exceed 5000 ms.
        emergencyTimer.schedule(new EmergencyTimerTask(),
            TrackingMode.CRITICAL.expirationDuration - 5000L,
            config.getSilentIntervalThresholdMilliseconds() - 5000L
        );

        // Reading the activity from core state lets the first activity mode after START match the
        // current activity.
        currentActivity = mCoreSDKState.getActivity();

        currentTrackingMode = TrackingMode.START;
        requestLocationUpdates(TrackingMode.START);
    }

    /**
     * A repeated activity is ignored. During START only the stored name changes, and START's own
     * callback picks it up. Otherwise the mode is reset to null so the switch goes through
     * CRITICAL.
     */
    @Subscribe
    public void onActivityChanged(CoreSDKState.ActivityChangedEvent activityChangedEvent) {
        if (!(currentActivity.equals(activityChangedEvent.activityType))) {
            HTLogger.d(TAG, "change activity: " + activityChangedEvent.activityType);
            currentActivity = activityChangedEvent.activityType;

            if (currentTrackingMode != TrackingMode.START) {
                currentTrackingMode = null;
                runTrackingModeActivity();
            }
        }
    }

    /**
     * The result arrives in onSuccess, which sends it as its own one-event batch without touching
     * the buffer.
     */
    @Subscribe
    public void onForceLocationUpdate(ForceLocationUpdateEvent forceLocationUpdateEvent) {
        if (fusedLocationProviderClient == null) {
            HTLogger.w(TAG, "Cannot fetch last location due to fused location provider been null");
            return;
        }

        try {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this);
        } catch (SecurityException e) {
            HTLogger.e(TAG, "Exception occurred while polling last location: " + e.getMessage());
        }
    }

    /**
     * A disabled provider clears the running flag and flushes the buffer but leaves the update
     * request and timers in place; the enabled event type restarts from START.
     */
    @Subscribe
    public void onLocationSettingsChangeEvent(LocationSettingsChangedEvent event) {
        if (event.eventType.equals("LOCATION_PROVIDER_DISABLED")) {
            isServiceRunning = false;
            dropEvents();
        } else if (event.eventType.equals("LOCATION_PRODIVER_ENABLED")) {
            isServiceRunning = true;
            runTrackingModeStart();
        }
    }

    /**
     * Restarts from START whether or not tracking is already running, and skips the availability
     * checks that startService makes.
     */
    @Subscribe
    public void onPushStartEvent(PushStartEvent pushStartEvent) {
        isServiceRunning = true;
        runTrackingModeStart();
    }

    @Override
    public void startService() {
        if (isServiceRunning) {
            return;
        }

        HTLogger.d(TAG, "starting location service");

        // Registration happens before the availability check, so bus events still arrive when
        // tracking is unavailable and the start is refused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        boolean trackingErrorsAvailable = true;

        if (!StaticUtilsAdapter.sInstance.isLocationTrackingAvailable(mContext)) {
            trackingErrorsAvailable = false;
            HTLogger.e(TAG, "location permissions are not available");

            // If permission is granted but tracking is still unavailable, the error is reported as
            // a disabled GPS provider; otherwise it is reported as denied permission. Both errors
            // are posted sticky so later subscribers still see them.
            if (StaticUtilsAdapter.sInstance.isLocationPermissionAvailable(mContext)) {
                EventBus.getDefault().postSticky(new TrackingErrorEvent(
                    new TrackingError(TrackingError.GPS_PROVIDER_DISABLED_ERROR))
                );
            } else {
                EventBus.getDefault().postSticky(new TrackingErrorEvent(
                    new TrackingError(TrackingError.PERMISSION_DENIED_ERROR))
                );
            }
        }

        // isServiceRunning stays false on this path, so a later startService call tries again.
        if (!trackingErrorsAvailable) return;

        runTrackingModeStart();

        isServiceRunning = true;
        HTLogger.d(TAG, "started location service");
    }

    /**
     * Removes the update request, the CRITICAL timeout and the timer, then flushes the buffer; the
     * mode and activity fields keep their values.
     */
    @Override
    public void stopService() {
        HTLogger.d(TAG, "stopping location service");
        isServiceRunning = false;

        if (locationUpdateCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationUpdateCallback);
        }

        handler.removeCallbacks(criticalModeTimeOut);

        if (emergencyTimer != null) {
            emergencyTimer.cancel();
            emergencyTimer = null;
        }

        dropEvents();

        EventBus.getDefault().unregister(this);
    }

    /*
        When no last location is available, falls back to the GPS provider's cached location
            and then to the last location received from updates
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onSuccess(Location location) {
        if (location == null) {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (location == null) {
            location = lastKnownLocation;
        }

        // A location found here is sent at once as a one-event batch, separate from the shared
        // buffer.
        if (location != null) {
            boolean isFakeLocation = location.isFromMockProvider();

            if (isFakeLocation && mCoreSDKState.isFakeLocationProhibited()) {
                HTLogger.d(TAG, "Ignoring location from mock provider");
                return;
            }

            Event event = mEventFactory.getLocationEventFromLocation(location,
                isFakeLocation ? true : null // sends true only if location is from mock provider
            );
            mCollectionPipeline.sendEvents(Collections.singletonList(event));
        }
    }

    /**
     * Runs on the Timer's own thread. When the fused provider reports location as unavailable
     * while tracking is allowed, it asks the GPS provider directly for one fix, delivered on the
     * service looper.
     */
    private class EmergencyTimerTask extends TimerTask {
        @SuppressLint("MissingPermission") // Handled manually in function by StaticUtils
        @Override
        public void run() {
            fusedLocationProviderClient.getLocationAvailability().addOnCompleteListener(new OnCompleteListener<LocationAvailability>() {
                @Override
                public void onComplete(@NonNull Task<LocationAvailability> task) {

                    // All four conditions must hold: the task succeeded, returned a result,
                    // reports no location, and tracking is still permitted.
                    if (
                        task.isSuccessful() &&
                        task.getResult() != null &&
                            !task.getResult().isLocationAvailable() &&
                            StaticUtilsAdapter.sInstance.isLocationTrackingAvailable(mContext)
                    ) {
                        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                dropEvents(); // Send accumulated events

                                boolean isFakeLocation = location.isFromMockProvider();

                                if (isFakeLocation && mCoreSDKState.isFakeLocationProhibited()) {
                                    HTLogger.d(TAG, "Ignoring location from mock provider");
                                    return;
                                }

                                Event event = mEventFactory.getLocationEventFromLocation(location,
                                    isFakeLocation ? true : null // sends true only if location is from mock provider
                                );
                                // The GPS fix is buffered instead of sent, so it goes out with the
                                // next flush or batch.
                                events.add(event);
                            }

                            @Override
                            public void onStatusChanged(String s, int i, Bundle bundle) {

                            }

                            @Override
                            public void onProviderEnabled(String s) {

                            }

                            @Override
                            public void onProviderDisabled(String s) {

                            }
                        }, looper);
                    }
                }
            });
        }
    }

}
