/*
 * Source-retained lint annotation that limits an int to the TrackingError constants listed.
 */
package com.dranetec.sdk;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The codes a {@link TrackingError} may carry.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        // A new TrackingError code must be listed here too, or lint flags its use.
        TrackingError.UNKNOWN_ERROR,
        TrackingError.INVALID_PUBLISHABLE_KEY_ERROR,
        TrackingError.AUTHORIZATION_ERROR,
        TrackingError.PERMISSION_DENIED_ERROR,
        TrackingError.GPS_PROVIDER_DISABLED_ERROR,
        TrackingError.UNKNOWN_NETWORK_ERROR
})
public @interface TrackingErrorCode {
}
