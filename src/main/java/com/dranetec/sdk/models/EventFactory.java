/*
 * Turns Google Play services activity results, Android Locations and health status strings into
 * Event objects, each with a fresh UUID and a formatted timestamp. Activity and location inputs
 * carry an elapsed-realtime stamp, which getEventWithData converts to wall-clock time by
 * subtracting how long ago the stamp was taken. Health events use the current time or a given
 * epoch time directly. The confidence threshold is the only instance state, and only the
 * ActivityRecognitionResult path applies it.
 */
package com.dranetec.sdk.models;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EventFactory {

    /**
     * Divides nanoseconds down to milliseconds, and is also used as a multiplier to turn
     * milliseconds into nanoseconds.
     */
    private static final int NANOS_TO_MILLIS = 1000000;
    /**
     * Used only as the initial capacity of the map below.
     */
    private static final int TRACKED_ACTIVITIES_NUMBER = 7;

    /**
     * Activity types missing from this map, such as DetectedActivity.UNKNOWN or TILTING, produce
     * no event; WALKING and ON_FOOT both map to "walk".
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, String> ACTIVITY_MAPPING = new HashMap<>(TRACKED_ACTIVITIES_NUMBER);

    static {
        ACTIVITY_MAPPING.put(DetectedActivity.WALKING, "walk");
        ACTIVITY_MAPPING.put(DetectedActivity.STILL, "stop");
        ACTIVITY_MAPPING.put(DetectedActivity.RUNNING, "run");
        ACTIVITY_MAPPING.put(DetectedActivity.ON_FOOT, "walk");
        ACTIVITY_MAPPING.put(DetectedActivity.ON_BICYCLE, "cycle");
        ACTIVITY_MAPPING.put(DetectedActivity.IN_VEHICLE, "drive");
    }

    /**
     * A value of 0 accepts every mapped activity, whatever its confidence.
     */
    private int mConfidenceThreshold = 0;

    /**
     * Form event with current type and metadata
     * @param data Metadata for event
     * @param recordedAtNanos Elapsed realtime (since boot) when event was registered, in nanos
     * @param type event type
     * @return Event
     */
    @NonNull
    private Event getEventWithData(final EventData data, final long recordedAtNanos, String type) {
        final UUID uuid = StaticUtilsAdapter.sInstance.getUuid();
        // Example: a stamp taken 2,500,000,000 ns of uptime ago gives a lag of 2500 ms, so
        // recordedAt becomes the current wall time minus 2.5 s. Both readings come from the same
        // elapsed-realtime clock.
        final long msAndNsDiff = SystemClock.elapsedRealtimeNanos() - recordedAtNanos;
        final long timeLag = msAndNsDiff / NANOS_TO_MILLIS;
        Date recordedAtDate = new Date(System.currentTimeMillis() - timeLag);
        final String recordedAt = StaticUtilsAdapter.sInstance.getFormattedTime(recordedAtDate);
        return new Event(uuid.toString(), recordedAt, type, data);
    }

    @NonNull
    private Event getHealthEventForTime(String value, @Nullable String hint, @NonNull String formattedTime) {
        return new Event(StaticUtilsAdapter.sInstance.getUuid().toString(), formattedTime, Event.HEALTH_TYPE, new HealthData(value, hint));
    }

    @Nullable
    public Event getActivityEvent(@NonNull ActivityTransitionEvent transitionEvent, @NonNull StepsData stepsData) {
        // Transition events skip the confidence check; only the activity mapping decides whether
        // an event is made.
        final String activity = ACTIVITY_MAPPING.get(transitionEvent.getActivityType());
        if (activity == null) {
            return null;
        }
        final long recordedAt = transitionEvent.getElapsedRealTimeNanos();
        final ActivityData activityData = new ActivityData(activity, stepsData);
        return getEventWithData(activityData, recordedAt, Event.ACTIVITY_TYPE);
    }

    @Nullable
    public Event getActivityEvent(@NonNull ActivityRecognitionResult activityRecognitionResult, @NonNull StepsData stepsData) {
        final DetectedActivity detectedActivity = activityRecognitionResult.getMostProbableActivity();
        // An activity passes when it is mapped and its confidence is at least the threshold; e.g.
        // with a threshold of 70, a confidence of 70 passes and 69 yields null.
        if (ACTIVITY_MAPPING.get(detectedActivity.getType()) != null && detectedActivity.getConfidence() >= mConfidenceThreshold) {
            final String activity = ACTIVITY_MAPPING.get(detectedActivity.getType());
            if (activity == null) {
                return null;
            }
            // The result is stamped in milliseconds, so it is scaled up to nanoseconds, the unit
            // getEventWithData expects.
            final long recordedAt = activityRecognitionResult.getElapsedRealtimeMillis() * NANOS_TO_MILLIS;
            final ActivityData activityData = new ActivityData(activity, stepsData);
            return getEventWithData(activityData, recordedAt, Event.ACTIVITY_TYPE);
        }
        return null;
    }

    @NonNull
    public Event getHealthEvent(String value, @Nullable String hint) {
        // Uses the current wall time as the recorded time, with no elapsed-realtime conversion.
        return getHealthEventForTime(value, hint, StaticUtilsAdapter.sInstance.getCurrentTime());
    }

    public Event getHealthEventForTime(String value, @Nullable String hint, long epochTime) {
        // epochTime is in milliseconds since the epoch, as java.util.Date expects.
        return getHealthEventForTime(value, hint, StaticUtilsAdapter.sInstance.getFormattedTime(new Date(epochTime)));
    }

    @NonNull
    public Event getLocationEventFromLocation(@NonNull Location location, @Nullable Boolean isFromMockProvider) {
        // Inside LocationData a speed or bearing of 0 becomes null, and an altitude of exactly 0.0
        // drops the third GeoJSON coordinate.
        final long recordedAt = location.getElapsedRealtimeNanos();
        final LocationData locationData = (new LocationData(
                location.getSpeed(),
                location.getBearing(),
                location.getAccuracy(),
                isFromMockProvider,
                new GeoJSONLocation(location.getLongitude(), location.getLatitude(), location.getAltitude()))
        );
        return getEventWithData(locationData, recordedAt, Event.LOCATION_TYPE);
    }

    /**
     * Returns this so the call can be chained after construction; the value is stored as given.
     */
    public EventFactory setConfidenceThreshold(@IntRange(from = 0, to = 99) int threshold) {
        mConfidenceThreshold = threshold;
        return this;
    }
}
