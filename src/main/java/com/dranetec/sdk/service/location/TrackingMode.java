/*
 * Holds the location request settings for each tracking stage and maps activity names to them. The
 * location service compares modes by reference, so only these shared constants match its checks.
 * fromActivity returns DEFAULT for any unmatched name, and -1 in numUpdates or expirationDuration
 * means no limit or no expiry.
 */
package com.dranetec.sdk.service.location;

import androidx.annotation.NonNull;

import com.dranetec.sdk.logger.HTLogger;

import java.util.concurrent.TimeUnit;

final class TrackingMode {

    private static final String TAG = "TrackingMode";

    public static final TrackingMode DEFAULT = new TrackingMode();
    /**
     * Priority 100 is the high-accuracy value, with no distance or time filter, a single update
     * and no expiry.
     */
    public static final TrackingMode START = new TrackingMode("START", 100, 0, 0L, 1, -1L);
    /**
     * Same as START, but limited to five updates and expiring after 50000 ms.
     */
    public static final TrackingMode CRITICAL = new TrackingMode("CRITICAL", 100, 0, 0L, 5, TimeUnit.SECONDS.toMillis(50));

    /**
     * Activity modes come from the three-argument constructor, which sets high-accuracy priority,
     * unlimited updates and no expiry; for example, ACTIVITY_WALK needs 10 m of movement and
     * batches over 20 s.
     */
    public static final TrackingMode ACTIVITY_STOP = new TrackingMode("ACTIVITY_STOP", 0, TimeUnit.MINUTES.toMillis(10));
    public static final TrackingMode ACTIVITY_WALK = new TrackingMode("ACTIVITY_WALK", 10, TimeUnit.SECONDS.toMillis(20));
    public static final TrackingMode ACTIVITY_RUN = new TrackingMode("ACTIVITY_RUN", 20, TimeUnit.SECONDS.toMillis(20));
    public static final TrackingMode ACTIVITY_CYCLE = new TrackingMode("ACTIVITY_CYCLE", 20, TimeUnit.SECONDS.toMillis(10));
    public static final TrackingMode ACTIVITY_DRIVE = new TrackingMode("ACTIVITY_DRIVE", 40, TimeUnit.SECONDS.toMillis(10));

    public final String mode;
    public final int priority;
    public final int distanceFilter;
    /**
     * In milliseconds; the location service halves it for the update interval and uses the full
     * value as the maximum wait.
     */
    public final long durationFilter;
    public final int numUpdates;
    public final long expirationDuration;

    @NonNull
    public static TrackingMode fromActivity(@NonNull String activityType) {
        HTLogger.d(TAG, "Applying settings for activity " + activityType);

        switch (activityType) {
            case "stop":
                return ACTIVITY_STOP;
            case "walk":
                return ACTIVITY_WALK;
            case "run":
                return ACTIVITY_RUN;
            case "cycle":
                return ACTIVITY_CYCLE;
            case "drive":
                return ACTIVITY_DRIVE;
        }

        HTLogger.w(TAG, "Cannot adjust value for activity type " + activityType);
        return DEFAULT;
    }

    /**
     * The DEFAULT mode batches over 10 minutes, has no distance filter, no update limit and no
     * expiry.
     */
    public TrackingMode() {
        this("DEFAULT", 100, 0, TimeUnit.MINUTES.toMillis(10), -1, -1L);
    }

    private TrackingMode(String mode, int distanceFilter, long durationFilter) {
        this(mode, 100, distanceFilter, durationFilter, -1, -1L);
    }

    private TrackingMode(
        String mode,
        int priority,
        int distanceFilter,
        long durationFilter,
        int numUpdates,
        long expirationDuration
    ) {
        this.mode = mode;
        this.priority = priority;
        this.distanceFilter = distanceFilter;
        this.durationFilter = durationFilter;
        this.numUpdates = numUpdates;
        this.expirationDuration = expirationDuration;
    }
}
